/*
 * Holds a code and a page of class rows with last_page; each row has an id, title, cover URL,
 * chapter count and views. Fields are read-only here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class OnlineClassBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String cover_url;
            private int chapters_count;
            /**
             * views is the field that MyCourseBean's rows lack; otherwise the row shape matches,
             * but the two DataBean types are distinct and not interchangeable.
             */
            private int views;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getChapters_count() {
                return chapters_count;
            }

            public int getViews() {
                return views;
            }
        }
    }
}
