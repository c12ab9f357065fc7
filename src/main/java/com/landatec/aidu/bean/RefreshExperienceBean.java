/*
 * Carries an id and tag given once to the constructor; with no setters, neither can change
 * afterwards.
 */
package com.landatec.aidu.bean;

public class RefreshExperienceBean {

    private int id;
    private String tag;

    public RefreshExperienceBean(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
