/*
 * Holds one article under a status code: title, author, creation time, body content, cover, share
 * link, summary and id, plus a ZoneBean that carries only an int price. Content and cover have
 * setters, so callers can replace the body or cover of a loaded article in place while the other
 * fields stay as read.
 */
package com.landatec.aidu.bean;

public class DieArticleBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String author;
        private String created_at;
        private String content;
        private ZoneBean zone;
        private String cover;
        private String share_url;
        private String summary;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ZoneBean getZone() {
            return zone;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getSummary() {
            return summary;
        }

        public String getId() {
            return id;
        }

        public static class ZoneBean {

            /**
             * The price sits on the nested zone, not on the article. If zone was never filled,
             * getZone() returns null, and reading the price through it throws.
             */
            private int price;

            public int getPrice() {
                return price;
            }
        }
    }
}
