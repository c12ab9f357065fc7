/*
 * Holds a DataBeanX with a pages count and a list of course rows (id, title, cover URL, chapter
 * count); unlike most beans here, it has no code field.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MyCourseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Named pages rather than last_page as in the sibling beans, so paging code must read
         * getPages().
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

            private int id;
            private String title;
            private String cover_url;
            private int chapters_count;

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
        }
    }
}
