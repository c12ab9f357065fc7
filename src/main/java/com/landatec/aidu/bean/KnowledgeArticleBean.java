/*
 * Holds a paged list of articles two levels deep: the outer data is a DataBeanXX, whose data is a
 * DataBeanX with last_page and the list. Each article carries title, created_at, show_views,
 * cover_url and id, all as strings. Callers reach the list through getData().getData().getData().
 */
package com.landatec.aidu.bean;

import java.util.List;

public class KnowledgeArticleBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            private List<DataBean> data;
            private int last_page;

            public List<DataBean> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public static class DataBean {

                private String title;
                private String created_at;
                /**
                 * A string, not a number, so arithmetic or numeric sorting on it needs parsing
                 * first.
                 */
                private String show_views;
                private String cover_url;
                /**
                 * Kept as a string here, while some other beans in this package hold an int id.
                 */
                private String id;

                public String getTitle() {
                    return title;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getShow_views() {
                    return show_views;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
