/*
 * Holds gene search results as a status code and a wrapper list of entries. All entry fields are
 * strings, read through getters and left null when not filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchGene {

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
         * Callers reach the entries as getData().getData(), and both steps can return null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String cover;
            private String subject;
            /**
             * Price stays text, so it must be parsed before any arithmetic, allowing for null.
             */
            private String price;
            private String content;
            private String id;

            public String getCover() {
                return cover;
            }

            public String getSubject() {
                return subject;
            }

            public String getPrice() {
                return price;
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
