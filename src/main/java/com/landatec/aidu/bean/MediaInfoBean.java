/*
 * Wraps a status code and one data object with a media URL, an id and a title; with no setters,
 * unfilled fields read as 0 or null.
 */
package com.landatec.aidu.bean;

public class MediaInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Null when no data object was filled, so check it before reading the URL.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String media_url;
        private int id;
        private String title;

        public String getMedia_url() {
            return media_url;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
