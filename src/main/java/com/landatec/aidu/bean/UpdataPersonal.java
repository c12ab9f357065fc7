/*
 * Returns a code plus a data part with a name and an avatar_url; every field is read only through
 * getters.
 */
package com.landatec.aidu.bean;

public class UpdataPersonal {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar_url;
        private String name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }
    }
}
