/*
 * Holds a response with a help_logo string and an ArticlesBean page of title and content entries.
 * Paging sits inside ArticlesBean, so last_page covers the articles while help_logo is given once
 * per response.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HelpListBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String help_logo;
        private ArticlesBean articles;

        public String getHelp_logo() {
            return help_logo;
        }

        public ArticlesBean getArticles() {
            return articles;
        }

        public static class ArticlesBean {

            /**
             * Reads 0 if absent; nothing here compares it with a page index.
             */
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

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
}
