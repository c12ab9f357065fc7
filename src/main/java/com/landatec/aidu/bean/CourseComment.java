/*
 * One course comment with id, text, author, a like count, a liked flag and a creation time. The
 * count and the flag each have a setter, but neither setter changes the other, so updating a like
 * takes both calls.
 */
package com.landatec.aidu.bean;

public class CourseComment {

    private String id;
    private String content;
    private UserBean user;
    private int supports;
    private boolean isSupported;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public UserBean getUser() {
        return user;
    }

    public int getSupports() {
        return supports;
    }

    public void setSupports(int supports) {
        this.supports = supports;
    }

    public boolean isIsSupported() {
        return isSupported;
    }

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public String getCreated_at() {
        return created_at;
    }

    public static class UserBean {

        private String avatar_url;
        private String name;
        /**
         * info is Object-typed, so its shape is whatever it was filled with and callers must check
         * or cast it.
         */
        private Object info;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }

        public Object getInfo() {
            return info;
        }
    }
}
