/*
 * Holds a paged response: an int code plus a DataBeanX with last_page and a list of DataBean
 * entries, each with four strings. The fields are private and no constructor takes values. Apart
 * from setAction and setSource_subject, only reflection can fill them, so until then ints read 0
 * and references read null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class IntegralDetailBean {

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
         * Kept as given; nothing here checks it against the size of the list.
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

            private String action;
            private String source_subject;
            private String credits;
            private String created_date;

            public String getAction() {
                return action;
            }

            /**
             * Only action and source_subject can be changed after loading; the other two entry
             * fields stay as read.
             */
            public void setAction(String action) {
                this.action = action;
            }

            public String getSource_subject() {
                return source_subject;
            }

            public void setSource_subject(String source_subject) {
                this.source_subject = source_subject;
            }

            public String getCredits() {
                return credits;
            }

            public String getCreated_date() {
                return created_date;
            }
        }
    }
}
