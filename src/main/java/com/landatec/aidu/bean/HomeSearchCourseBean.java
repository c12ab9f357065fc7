/*
 * Holds course search results: a status code and a wrapper whose data list holds the courses, read
 * through getters only. Unlike the paged search beans, it has no last_page field.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchCourseBean {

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

            private String logo_url;
            private String subject;
            private String content;
            /**
             * price is kept as text, so arithmetic or formatting needs parsing first, and null
             * must be allowed for.
             */
            private String price;
            private String id;

            public String getLogo_url() {
                return logo_url;
            }

            public String getSubject() {
                return subject;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }
    }
}
