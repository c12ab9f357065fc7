/*
 * Carries a tag and an optional message. The one-argument constructor leaves message null, so
 * readers of getMessage() must allow for that.
 */
package com.landatec.aidu.bean;

public class EventBean {

    private String tag;
    private String message;

    public EventBean(String tag) {
        this.tag = tag;
    }

    public EventBean(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
