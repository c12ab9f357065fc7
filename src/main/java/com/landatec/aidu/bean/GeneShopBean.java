/*
 * Holds a response whose data part joins three things: a cover string, a paged shop list of
 * entries with id, title, price and cover_url, and a list of ArticleBean title and content pairs.
 * Paging sits on ShopBean rather than on the outer data, so last_page applies to the shop entries
 * only, not to the article list. All values are read-only through getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GeneShopBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ShopBean shop;
        private List<ArticleBean> article;
        private String cover;

        public ShopBean getShop() {
            return shop;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public String getCover() {
            return cover;
        }

        public static class ShopBean {

            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String id;
                private String title;
                /**
                 * Price stays a String, so any numeric use needs parsing that this class does not
                 * do.
                 */
                private String price;
                private String cover_url;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getCover_url() {
                    return cover_url;
                }
            }
        }

        public static class ArticleBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
