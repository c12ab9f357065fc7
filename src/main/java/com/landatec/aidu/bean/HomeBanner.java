/*
 * Holds a banner list response as read-only values: a status code plus a wrapper whose own data
 * field carries the banner entries. No setters or constructors exist, so every field stays at its
 * default (0 or null) unless filled by reflection.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeBanner {

    private int code;
    /**
     * The entries sit one level down, so callers read getData().getData(). Either step can return
     * null when nothing was filled.
     */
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

            private String id;
            private String modal;
            private String source;
            private String share_url;
            private String share_title;
            private String title;
            private String logo;

            public String getId() {
                return id;
            }

            public String getModal() {
                return modal;
            }

            public String getSource() {
                return source;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
