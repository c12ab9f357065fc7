/*
 * Describes a paged list of comments: a code, then a wrapper with last_page, total and the comment
 * list. Each comment holds its author as user and user_id, a reply target as to_user and
 * to_user_id, a parent with its own content, and a support count with a flag. Only total, supports
 * and isSupported have setters, so those can change in place while the rest is read-only through
 * this class.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecordCommentBean {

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
        /**
         * total is stored apart from data and is not derived from its size; setTotal changes it
         * without touching the list.
         */
        private int total;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {

            private int id;
            private int user_id;
            private UserBean user;
            private String created_at;
            /**
             * supports and isSupported are separate fields; changing one leaves the other as it
             * was, so a toggle must set both.
             */
            private int supports;
            private boolean isSupported;
            private int to_user_id;
            /**
             * to_user and parent read null until set, so a caller showing a reply must check them
             * first.
             */
            private ToUserBean to_user;
            private ParentBean parent;
            private String content;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getCreated_at() {
                return created_at;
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

            public int getTo_user_id() {
                return to_user_id;
            }

            public ToUserBean getTo_user() {
                return to_user;
            }

            public ParentBean getParent() {
                return parent;
            }

            public String getContent() {
                return content;
            }

            public static class UserBean {

                private String name;
                private String avatar_url;

                public String getName() {
                    return name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }
            }

            public static class ToUserBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * Keeps only the parent comment's content, not its author.
             */
            public static class ParentBean {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
