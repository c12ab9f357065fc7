/*
 * Holds one page of question search results: a status code, a last_page number, and entries made
 * of three string fields read through getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchQuestionBean {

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
         * This reads 0 when absent.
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

            private String id;
            private String title;
            /**
             * The answer count is a string, so numeric use needs parsing.
             */
            private String answers;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAnswers() {
                return answers;
            }
        }
    }
}
