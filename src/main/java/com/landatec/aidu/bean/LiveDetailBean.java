/*
 * Holds one item's details under an int code: description, id, ppt, title, share_url and logo_url,
 * all as strings.
 */
package com.landatec.aidu.bean;

public class LiveDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String description;
        private String id;
        private String ppt;
        private String title;
        private String share_url;
        private String logo_url;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getPpt() {
            return ppt;
        }

        /**
         * The only setter, so ppt can be replaced after loading while every other field stays as
         * read.
         */
        public void setPpt(String ppt) {
            this.ppt = ppt;
        }

        public String getTitle() {
            return title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getLogo_url() {
            return logo_url;
        }
    }
}
