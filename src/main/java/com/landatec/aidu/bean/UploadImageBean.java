/*
 * Returns a code and a data part holding two Strings, path and path_url. Neither has a setter, and
 * both stay null when nothing fills them.
 */
package com.landatec.aidu.bean;

public class UploadImageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String path_url;
        private String path;

        public String getPath_url() {
            return path_url;
        }

        public String getPath() {
            return path;
        }
    }
}
