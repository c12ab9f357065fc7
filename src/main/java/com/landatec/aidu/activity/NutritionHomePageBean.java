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

            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public static class DataBeanX {
            }
        }

        public static class CoursesBean {
        }

        public static class MediasBean {
        }
    }
}
