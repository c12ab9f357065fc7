/*
 * Detail response: an int code wrapping DataBean, which holds one post and a list of comments. The
 * post carries its author, time, like and comment counts, a like flag, text, images, video fields
 * and author id. Nothing in these classes assigns any of them, so they are read-only here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CircleDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Refers to the nested DataBean.CircleBean below, not the top-level CircleBean in this
         * package, because the nested name shadows the outer one within DataBean.
         */
        private CircleBean circle;
        private List<CommentsBean> comments;

        public CircleBean getCircle() {
            return circle;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CircleBean {

            private UserBean user;
            private String created_at;
            private int supports;
            /**
             * An int count here, whereas DataBean's comments field is the list itself; this class
             * does not tie the two together.
             */
            private int comments;
            private boolean supported;
            private String content;
            /**
             * Object-typed, unlike video_url and video_cover_url which are Strings, so reading it
             * needs a check or cast.
             */
            private Object video;
            private String video_url;
            private String video_cover_url;
            private List<String> images;
            private String user_id;

            public UserBean getUser() {
                return user;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getSupports() {
                return supports;
            }

            public int getComments() {
                return comments;
            }

            public boolean isSupported() {
                return supported;
            }

            public String getContent() {
                return content;
            }

            public Object getVideo() {
                return video;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_cover_url() {
                return video_cover_url;
            }

            public List<String> getImages() {
                return images;
            }

            public String getUser_id() {
                return user_id;
            }

            public static class UserBean {

                private String avatar_url;
                private String name;
                private String province;
                private String city;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }
            }
        }

        public static class CommentsBean {

        }
    }
}
