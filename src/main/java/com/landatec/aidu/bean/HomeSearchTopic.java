/*
 * Holds one page of topic search results: a status code, a last_page number, and entries that each
 * pair a question title with answer content.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchTopic {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * id is a string here, while some other beans in this package hold ids as ints.
             */
            private String id;
            private String question_title;
            private String content;

            public String getId() {
                return id;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
