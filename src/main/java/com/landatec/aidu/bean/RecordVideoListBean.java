/*
 * Describes a list of video records: a code, then a wrapper whose data list holds each video's
 * play info, size, author, content, id and counts. Play info nests a list of playable streams,
 * each with its own height, width and play URL, beside a video base holding a cover URL. The
 * comment count, the support count and flag, and the author's follow flag have setters, so those
 * can change in place. The wrapper has no page field, unlike the other list beans here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecordVideoListBean {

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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private PlayInfoBeanX play_info;
            /**
             * The record's width and height are stored apart from the Width and Height of each
             * stream, so the two can differ and nothing here keeps them in step.
             */
            private int width;
            private int height;
            private UserBean user;
            private String content;
            private int id;
            private int comments;
            private int supports;
            /**
             * Stored apart from supports; a toggle changes each through its own setter.
             */
            private boolean isSupported;

            public PlayInfoBeanX getPlay_info() {
                return play_info;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public int getSupports() {
                return supports;
            }

            public void setSupports(int supports) {
                this.supports = supports;
            }

            public boolean isIsSupported() {
                return isSupported;
            }

            public void setIsSupported(boolean isSupported) {
                this.isSupported = isSupported;
            }

            public static class PlayInfoBeanX {

                /**
                 * Capitalised field names stand as they are; anything that matches by field name
                 * sees PlayInfoList and VideoBase.
                 */
                private PlayInfoListBean PlayInfoList;
                private VideoBaseBean VideoBase;

                public PlayInfoListBean getPlayInfoList() {
                    return PlayInfoList;
                }

                public VideoBaseBean getVideoBase() {
                    return VideoBase;
                }

                public static class PlayInfoListBean {

                    /**
                     * Reads null until set; each element is one stream with its own size and URL,
                     * and the list can hold several.
                     */
                    private List<PlayInfoBean> PlayInfo;

                    public List<PlayInfoBean> getPlayInfo() {
                        return PlayInfo;
                    }

                    public static class PlayInfoBean {

                        private int Height;
                        private int Width;
                        private String PlayURL;

                        public int getHeight() {
                            return Height;
                        }

                        public int getWidth() {
                            return Width;
                        }

                        public String getPlayURL() {
                            return PlayURL;
                        }
                    }
                }

                public static class VideoBaseBean {

                    private String CoverURL;

                    public String getCoverURL() {
                        return CoverURL;
                    }
                }
            }

            /**
             * Of this author's fields, only isFollowed has a setter, so the follow state is the
             * one value that can change in place.
             */
            public static class UserBean {

                private String avatar_url;
                private String name;
                private boolean isFollowed;
                private int id;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public boolean isIsFollowed() {
                    return isFollowed;
                }

                public void setIsFollowed(boolean isFollowed) {
                    this.isFollowed = isFollowed;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
