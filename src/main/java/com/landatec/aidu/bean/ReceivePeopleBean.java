/*
 * Holds an id, avatar and name, all strings, and its setters let a holder change them after
 * construction; as Serializable it can pass through Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class ReceivePeopleBean implements Serializable {

    private String name;
    private String avatar;
    private String id;

    /**
     * Leaves all three fields null.
     */
    public ReceivePeopleBean() {
    }

    /**
     * Arguments run id, avatar, name, which is not the field order, so positional calls must
     * follow this order.
     */
    public ReceivePeopleBean(String id, String avatar, String name) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
