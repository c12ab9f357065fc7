/*
 * Describes one record with its author, a link preview, video play info, images, content and
 * counts. The author's follow flag and the record's support flag, support count and comment count
 * have setters, so they can change in place; the rest has only getters. Play info nests a
 * play-info list and a video base with a cover URL. The elements of that list use the PlayInfoBean
 * type nested in TimeRecordBean rather than one defined here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecordDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> images;
        private UserBean user;
        private int id;
        private LinkBean link;
        private String created_at;
        private String content;
        private PlayInfoBean play_info;
        /**
         * supported is a boolean beside the int supports; the two are stored apart, so changing
         * one leaves the other as it was.
         */
        private boolean supported;
        private int comments;
        private int supports;

        public List<String> getImages() {
            return images;
        }

        public UserBean getUser() {
            return user;
        }

        public int getId() {
            return id;
        }

        public LinkBean getLink() {
            return link;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public PlayInfoBean getPlay_info() {
            return play_info;
        }

        public boolean isSupported() {
            return supported;
        }

        public void setSupported(boolean supported) {
            this.supported = supported;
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

        public static class UserBean {

            private int id;
            private boolean isFollowed;
            private String avatar_url;
            private String name;
            /**
             * info is typed Object, so this class fixes no shape for it and a caller must inspect
             * it before use.
             */
            private Object info;

            public int getId() {
                return id;
            }

            public boolean isIsFollowed() {
                return isFollowed;
            }

            public void setIsFollowed(boolean isFollowed) {
                this.isFollowed = isFollowed;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }

            public Object getInfo() {
                return info;
            }
        }

        public static class LinkBean {

            private String site;
            private String title;
            private String description;

            public String getSite() {
                return site;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class PlayInfoBean {

            /**
             * Field names start with capitals while the getters use the usual bean names; anything
             * that reads fields by name sees PlayInfoList and VideoBase.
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
                 * Element type lives in TimeRecordBean, so changing that nested class changes what
                 * this list holds.
                 */
                private List<TimeRecordBean.DataBeanX.DataBean.PlayInfoBeanX.PlayInfoListBean.PlayInfoBean> PlayInfo;

                public List<TimeRecordBean.DataBeanX.DataBean.PlayInfoBeanX.PlayInfoListBean.PlayInfoBean> getPlayInfo() {
                    return PlayInfo;
                }
            }

            public static class VideoBaseBean {

                /**
                 * Only the cover URL is kept from the video base.
                 */
                private String CoverURL;

                public String getCoverURL() {
                    return CoverURL;
                }
            }
        }
    }
}
