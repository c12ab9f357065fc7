/*
 * Holds one entry: content, created_at and three ids as strings, plus a user and a to_user that
 * each expose only a name.
 */
package com.landatec.aidu.bean;

public class ListBean {

    private UserBean user;
    /**
     * Nothing here fills it, so it stays null unless reflection sets it; check it before calling
     * getName.
     */
    private To_userBean to_user;
    private String content;
    private String created_at;
    private String source_id;
    private String user_id;
    /**
     * Kept as a string like the other ids, so ids must be compared with equals, not ==.
     */
    private String parent_id;

    public UserBean getUser() {
        return user;
    }

    public To_userBean getTo_user() {
        return to_user;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public static class UserBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class To_userBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
