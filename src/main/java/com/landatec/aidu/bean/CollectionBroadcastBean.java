/*
 * Paged list of collected broadcasts: DataBeanX holds a page count and entries that each wrap one
 * InfoBean with id, collection count, collected flag, logo and title.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBroadcastBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }


    public static class DataBeanX {

        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private InfoBean info;

            public InfoBean getInfo() {
                return info;
            }

            /**
             * Serializable on its own, so one entry's info can be serialized without the page
             * wrapper.
             */
            public static class InfoBean implements Serializable {

                private String id;
                /**
                 * Collection count is a String here and has no setter, unlike the article list's
                 * InfoBean; isCollected is read-only as well.
                 */
                private String show_collections;
                private boolean isCollected;
                private String logo_url;
                private String title;

                public String getId() {
                    return id;
                }

                public String getShow_collections() {
                    return show_collections;
                }

                public boolean isIsCollected() {
                    return isCollected;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
