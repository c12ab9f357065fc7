/*
 * Models a paged list of broadcast entries under a status code, each entry holding a title, an
 * image url and a String id, all read through getters only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class BroadCastListBean {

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
         * pages reads 0 when absent, which a caller cannot tell apart from an explicit zero.
         */
        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String logo_url;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public String getId() {
                return id;
            }
        }
    }
}
