/*
 * Holds quick answer search results as a status code and a wrapper list of title and content
 * pairs. There is no id or page number, so entries cannot be looked up or paged from this object
 * alone.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchQuickAnswer {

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
