/*
 * Holds encyclopedia search results in two separate lists inside one wrapper: data entries, each
 * with a nested cancer overview, and a cancers list of summary cards. The two lists are
 * independent, and nothing here links a data entry to a cancers entry.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchEncyclopediaBean {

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
        /**
         * This list is filled independently of data. Either list can be null or empty while the
         * other has entries.
         */
        private List<CancersBean> cancers;

        public List<DataBean> getData() {
            return data;
        }

        public List<CancersBean> getCancers() {
            return cancers;
        }

        public static class DataBean {

            private String id;
            /**
             * cancer may be null, so getCancer().getOverview() needs a null check on the first
             * step.
             */
            private CancerBean cancer;
            private String subject;

            public String getId() {
                return id;
            }

            public CancerBean getCancer() {
                return cancer;
            }

            public String getSubject() {
                return subject;
            }

            public static class CancerBean {

                private String overview;

                public String getOverview() {
                    return overview;
                }
            }
        }

        public static class CancersBean {

            private String id;
            private String name;
            private String description;
            private String cover_url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_url() {
                return cover_url;
            }
        }
    }
}
