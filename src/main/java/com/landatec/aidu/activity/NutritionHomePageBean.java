/*
 * Holds one parsed home-page reply: a status code plus a data block with a zone, a course list and
 * a media list. There are no setters or constructors, so every field is filled from outside, for
 * example by a JSON parser writing the fields directly. Callers read the result only through the
 * getters.
 */
package com.landatec.aidu.activity;

import java.util.List;

public class NutritionHomePageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ZoneBean zone;
        /**
         * Reference fields left unset stay null, so a reply without "courses" or "medias" yields
         * null rather than an empty list.
         */
        private List<CoursesBean> courses;
        private List<MediasBean> medias;

        public ZoneBean getZone() {
            return zone;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public static class ZoneBean {

            /**
             * Unlike courses and medias, the zone items sit one level deeper, under the zone's own
             * "data" key.
             */
            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public static class DataBeanX {

                private int id;
                private String title;
                private int price;
                private String cover_url;
                private int category_id;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public int getPrice() {
                    return price;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public int getCategory_id() {
                    return category_id;
                }
            }
        }

        public static class CoursesBean {

            private int id;
            private String title;
            private String cover_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }
        }

        public static class MediasBean {

            private int id;
            private String title;
            private String cover_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }
        }
    }
}
