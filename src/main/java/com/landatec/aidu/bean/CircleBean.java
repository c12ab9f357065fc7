/*
 * Describes a paged response: an int code wrapping DataBeanX, which carries the user's
 * communities, a page count, a list of posts and a list of community users. Each post (DataBean)
 * holds its author, text, images, an Object-typed video, a comment count as a String and a list of
 * comment previews. Posts, their authors and their comment previews are Serializable, while the
 * outer wrapper, DataBeanX and the community types are not. After filling, the only values that
 * can be changed are a community's check flag and a post's time, like flag and like count.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class CircleBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<UserCommunitiesBean> userCommunities;
        private int pages;
        private List<DataBean> data;
        private List<CommentUserBean> communityUser;

        public List<UserCommunitiesBean> getUserCommunities() {
            return userCommunities;
        }

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<CommentUserBean> getCommunityUser() {
            return communityUser;
        }

        public static class UserCommunitiesBean {

            private String name;
            private int id;
            /**
             * Member count is held as a String, not a number, so arithmetic on it needs parsing
             * first.
             */
            private String members;
            /**
             * Mutable selection flag; a boolean field starts false, so a community stays unchecked
             * until setCheck(true) is called or the field is filled with true.
             */
            private boolean check;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getMembers() {
                return members;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Serializable, and so are UserBean, CommentsListBean and its own UserBean, so a whole
         * post with its author and comment previews can be serialized as long as the object held
         * in video is serializable too.
         */
        public static class DataBean implements Serializable {

            private String created_at;
            /**
             * The flag and the supports count are separate fields with separate setters; neither
             * setter touches the other, so changing one leaves the other as it was.
             */
            private boolean isSupported;
            private int supports;
            private String id;
            private UserBean user;
            private String content;
            /**
             * Comment count held as a String, separate from commentsList; nothing in this class
             * ties this value to that list's size.
             */
            private String comments;
            private List<CommentsListBean> commentsList;
            private List<String> images;
            private String video_cover_url;
            private String user_id;
            /**
             * Typed as Object, so the video value keeps whatever shape it was filled with and
             * callers must check or cast it before use; video_cover_url is a separate String.
             */
            private Object video;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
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

            public String getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public String getComments() {
                return comments;
            }

            public List<CommentsListBean> getCommentsList() {
                return commentsList;
            }

            public List<String> getImages() {
                return images;
            }

            public String getVideo_cover_url() {
                return video_cover_url;
            }

            public String getUser_id() {
                return user_id;
            }

            public Object getVideo() {
                return video;
            }

            public static class UserBean implements Serializable {

                private String avatar_url;
                private String city;
                private String province;
                private String name;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getCity() {
                    return city;
                }

                public String getProvince() {
                    return province;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Comment preview with its own nested UserBean, which shadows the post's UserBean
             * inside this class, so getUser here returns a type that has only a name.
             */
            public static class CommentsListBean implements Serializable {

                private UserBean user;
                private String content;

                public UserBean getUser() {
                    return user;
                }

                public String getContent() {
                    return content;
                }

                public static class UserBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        /**
         * Community user entry whose nested UserBean is a third, separate type carrying only
         * avatar_url.
         */
        public static class CommentUserBean {

            private UserBean user;

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String avatar_url;

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
