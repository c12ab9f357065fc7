/*
 * Paged comment list: DataBeanX holds an int last_page and a list of comments. Each comment has a
 * String id, its author, a to_user target, text, a like flag, a creation time and an int
 * parent_id; all are read-only here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CommentLsitBean {

    private DataBeanX data;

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

            private String id;
            private UserBean user;
            /**
             * To_userBean is separate from UserBean and carries only a name, so no id or avatar is
             * available for the target.
             */
            private To_userBean to_user;
            private String content;
            private boolean isSupported;
            private String created_at;
            /**
             * parent_id is an int while the comment's own id is a String, so comparing them needs
             * a conversion.
             */
            private int parent_id;

            public String getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public To_userBean getTo_user() {
                return to_user;
            }

            public String getContent() {
                return content;
            }

            public boolean isIsSupported() {
                return isSupported;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getParent_id() {
                return parent_id;
            }

            public static class UserBean {

                private String id;
                private String name;
                private String avatar_url;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }
            }

            public static class To_userBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
