/*
 * Holds a response wrapping one article with title, share URL, summary, id and content, all
 * strings reached via getData().getArticle() and read-only.
 */
package com.landatec.aidu.bean;

public class H5DetailBean {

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

            private String title;
            private String share_url;
            private String summary;
            private String id;
            /**
             * content and share_url are separate strings; nothing here derives one from the other,
             * so either may be set without the other.
             */
            private String content;

            public String getTitle() {
                return title;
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

            public String getContent() {
                return content;
            }
        }
    }
}
