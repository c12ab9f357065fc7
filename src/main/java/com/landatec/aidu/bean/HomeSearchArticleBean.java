/*
 * Holds one page of article search results: a status code, a last_page number and a list of
 * article entries, all read through getters only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchArticleBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * This is an int, so it reads 0 when not filled rather than null.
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

            private String subject;
            private String module;
            private String created_at;
            /**
             * show_views is a string, not a number, so counting or sorting by it needs parsing
             * first. created_at is likewise kept as unparsed text.
             */
            private String show_views;
            private String cover_url;
            private String id;

            public String getSubject() {
                return subject;
            }

            public String getModule() {
                return module;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getShow_views() {
                return show_views;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getId() {
                return id;
            }
        }
    }
}
