/*
 * Holds one comment: its author, text, creation time as a string, id, and a support count with a
 * support flag.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

/**
 * The nested UserBean is Serializable too, since default serialization needs every non-transient
 * field it reaches to be serializable.
 */
public class AnswerCommentBean implements Serializable {

    private UserBean user;
    private String content;
    private int supports;
    private boolean isSupported;
    private int id;
    private String user_id;
    private String created_at;

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public int getSupports() {
        return supports;
    }

    /**
     * Only the count and the flag have setters, and they change independently, so a caller that
     * toggles support updates both itself.
     */
    public void setSupports(int supports) {
        this.supports = supports;
    }

    public boolean isIsSupported() {
        return isSupported;
    }

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public static class UserBean implements Serializable {

        private String name;
        private String avatar_url;

        public String getName() {
            return name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
