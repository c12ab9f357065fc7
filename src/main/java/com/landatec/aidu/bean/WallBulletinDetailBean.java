/*
 * Returns a code and one entry under data with content, title, subtitle, media, share_url, id, an
 * int duration and an isSupported flag.
 */
package com.landatec.aidu.bean;

public class WallBulletinDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        /**
         * duration is an int here, while the list entry in WallBulletinBean keeps it as a String.
         */
        private int duration;
        private String subtitle;
        private String title;
        private boolean isSupported;
        private int id;
        private String share_url;
        private String media;

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The getter repeats the field name, so isIsSupported reads isSupported; it is false when
         * nothing sets it.
         */
        public boolean isIsSupported() {
            return isSupported;
        }

        public int getId() {
            return id;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getMedia() {
            return media;
        }
    }
}
