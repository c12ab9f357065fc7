/*
 * Holds one article's detail under data.article: id, title, summary, cover, a share link, a detail
 * link and a collected flag. Only the cover URL can be replaced after the object is filled; the
 * collected flag has a getter only, unlike the answer beans, whose collect flag has a setter.
 */
package com.landatec.aidu.bean;

public class ArticleDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public static class ArticleBean {

            private String id;
            /**
             * share_url and detail_url are separate strings, and nothing here derives one from the
             * other.
             */
            private String share_url;
            private String detail_url;
            private boolean isCollected;
            private String title;
            private String cover_url;
            private String summary;

            public String getId() {
                return id;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public boolean isIsCollected() {
                return isCollected;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
