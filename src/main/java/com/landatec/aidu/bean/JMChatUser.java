/*
 * Immutable user record of id, name and avatar URL; it implements Serializable so it can be
 * written out whole.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class JMChatUser implements Serializable {

    private String id;
    private String name;
    private String avatar_url;

    /**
     * Arguments come in the order name, avatar_url, id, not in field order, and swapping two of
     * them still compiles.
     */
    public JMChatUser(String name, String avatar_url, String id) {
        this.name = name;
        this.avatar_url = avatar_url;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
