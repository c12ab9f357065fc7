/*
 * Holds one topic entry and is Serializable, so Java serialization can write it; all fields are
 * read only through getters.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class TopicsBean implements Serializable {

    private String name;
    private String id;
    private String intro;
    private String logo;
    private boolean is_joined;
    /**
     * members is a String, so parse it before comparing it as a number.
     */
    private String members;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isIs_joined() {
        return is_joined;
    }

    public String getMembers() {
        return members;
    }
}
