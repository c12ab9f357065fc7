/*
 * Pairs a data string with an action string; both are fixed by the constructor and read through
 * getters only.
 */
package com.landatec.aidu.bean;

public class EventGroupBean {

    private String data;
    private String action;

    public EventGroupBean(String data, String action) {
        this.data = data;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}
