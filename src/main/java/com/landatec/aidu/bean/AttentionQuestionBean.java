/*
 * Models a paged list of question entries: a status code outside, then an object holding the entry
 * list and a page count. Nothing here assigns a field, so each reads as 0 or null until filled
 * reflectively.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class AttentionQuestionBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * Page count for the list; stays 0 when the source omits it.
         */
        private int pages;

        public List<DataBean> getData() {
            return data;
        }

        public int getPages() {
            return pages;
        }

        public static class DataBean {

            private String answers;
            private String description;
            private String id;

            public String getAnswers() {
                return answers;
            }

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }
        }
    }
}
