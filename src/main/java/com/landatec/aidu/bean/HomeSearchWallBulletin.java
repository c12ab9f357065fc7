/*
 * Holds one page of bulletin search results: a status code, a last_page number, and entries with
 * an int id plus string fields for titles, creation time, media and duration.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchWallBulletin {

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

            /**
             * This is an int id, so it reads as 0 when absent rather than null.
             */
            private int id;
            private String title;
            private String subtitle;
            private String created_at;
            private String media;
            /**
             * duration is plain text with no unit fixed by this class, so callers must parse it
             * themselves.
             */
            private String duration;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getMedia() {
                return media;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
