/*
 * Holds a code and one page of records with last_page, each carrying a user, text, images, a link,
 * support and comment counts, timestamps and optional video data. Video data nests as play_info,
 * then PlayInfoList, then a list of PlayInfo entries with a play address and size, alongside a
 * VideoBase with a cover address. The support flag and count, the comment count, created_at and
 * pushTime have setters, as does the user's followed flag, so a record can be updated in place.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TimeRecordBean {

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
             * play_info stays null when never set, so code reaching a play address must check each
             * level in turn: play_info, getPlayInfoList, then the PlayInfo list.
             */
            private PlayInfoBeanX play_info;
            private UserBean user;
            private int id;
            /**
             * isSupported and supports are separate fields, so a caller toggling support through
             * the setters must change both; nothing here keeps them in step.
             */
            private boolean isSupported;
            private int supports;
            private int comments;
            private String created_at;
            /**
             * pushTime sits beside created_at, and both are strings with setters, so a caller can
             * replace either without touching the other.
             */
            private String pushTime;
            private String content;
            private List<String> images;
            /**
             * duration, height and width are ints that read as 0 when never set; with width 640
             * and height 0, an int width / height throws ArithmeticException.
             */
            private int duration;
            private int height;
            private int width;
            private LinkBean link;

            public PlayInfoBeanX getPlay_info() {
                return play_info;
            }

            public UserBean getUser() {
                return user;
            }

            public int getId() {
                return id;
            }

            public boolean isIsSupported() {
                return isSupported;
            }

            public void setIsSupported(boolean isSupported) {
                this.isSupported = isSupported;
            }

            public int getSupports() {
                return supports;
            }

            public void setSupports(int supports) {
                this.supports = supports;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public int getDuration() {
                return duration;
            }

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public LinkBean getLink() {
                return link;
            }

            public static class PlayInfoBeanX {

                private PlayInfoListBean PlayInfoList;
                /**
                 * PlayInfoList and VideoBase are read independently, so a record can have a cover
                 * address with no play entries, or the reverse.
                 */
                private VideoBaseBean VideoBase;

                public PlayInfoListBean getPlayInfoList() {
                    return PlayInfoList;
                }

                public VideoBaseBean getVideoBase() {
                    return VideoBase;
                }

                public static class PlayInfoListBean {

                    /**
                     * PlayInfo can hold several entries, each with its own Width and Height;
                     * nothing here picks one, so callers choose an entry, and an empty or null
                     * list gives no play address.
                     */
                    private List<PlayInfoBean> PlayInfo;

                    public List<PlayInfoBean> getPlayInfo() {
                        return PlayInfo;
                    }

                    public static class PlayInfoBean {

                        private String PlayURL;
                        private int Width;
                        private int Height;

                        public String getPlayURL() {
                            return PlayURL;
                        }

                        public int getWidth() {
                            return Width;
                        }

                        public int getHeight() {
                            return Height;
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

            public static class UserBean {

                private int id;
                /**
                 * followed is the only UserBean field with a setter, so a caller can update the
                 * follow state shown for this user without rebuilding the record.
                 */
                private boolean followed;
                private String avatar_url;
                private String name;
                /**
                 * info is typed Object, so its runtime type must be checked before any cast.
                 */
                private Object info;

                public int getId() {
                    return id;
                }

                public boolean isFollowed() {
                    return followed;
                }

                public void setFollowed(boolean followed) {
                    this.followed = followed;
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

                /**
                 * title, description and site are strings read through getters only; link stays
                 * null when never set.
                 */
                private String title;
                private String description;
                private String site;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getSite() {
                    return site;
                }
            }
        }
    }
}
