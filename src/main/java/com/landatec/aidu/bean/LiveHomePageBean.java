/*
 * Holds one response with a list of items under lives, a single live with URL, logo, status and
 * time, a tag list, and server_time. lives wraps its list in one more object, so the list is
 * reached by getLives().getData(). server_time is a long, while start_time and live_time are
 * strings, so comparing them needs parsing first.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class LiveHomePageBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private LivesBean lives;
        private LiveBean live;
        private List<TagsBean> tags;
        /**
         * Primitive long, so it reads 0 rather than null when never filled.
         */
        private long server_time;

        public LivesBean getLives() {
            return lives;
        }

        public LiveBean getLive() {
            return live;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public long getServer_time() {
            return server_time;
        }

        public static class LivesBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int id;
                private String title;
                private String start_time;
                private String cover_url;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getCover_url() {
                    return cover_url;
                }
            }
        }

        public static class LiveBean {

            private String live_url;
            private String live_logo;
            /**
             * Kept as a string, so checks against it need equals.
             */
            private String live_status;
            private String live_time;

            public String getLive_url() {
                return live_url;
            }

            public String getLive_logo() {
                return live_logo;
            }

            /**
             * Only the logo can be replaced; the other live fields stay as loaded.
             */
            public void setLive_logo(String live_logo) {
                this.live_logo = live_logo;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getLive_time() {
                return live_time;
            }
        }

        public static class TagsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
