/*
 * Holds media search results as a status code and a wrapper list of entries. The entries' string
 * fields are read-only and stay null when not filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchMediaBean {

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
         * Unlike the paged search beans, there is no last_page here, so this object alone gives no
         * page bound.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String cover_url;
            private String subject;
            private String content;
            private String id;

            public String getCover_url() {
                return cover_url;
            }

            public String getSubject() {
                return subject;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }
    }
}
