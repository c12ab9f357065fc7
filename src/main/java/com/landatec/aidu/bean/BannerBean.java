/*
 * Models a banner list wrapped in two data levels with no status code. Each entry has a link, an
 * id, a numeric type, a title and an image url. Every field has a getter only and keeps its
 * default until filled reflectively.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class BannerBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String url;
            private String id;
            private int type;
            private String title;
            private String logo_url;

            public String getUrl() {
                return url;
            }

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo_url() {
                return logo_url;
            }
        }
    }
}
