/*
 * Paged comment response: DataBean holds a page count and a list of CommentsBeanX entries. Each
 * entry is a top-level comment with its author, text, time and ids, plus a ListBean of replies.
 * The list, first and canMore fields have setters, so an entry's replies and flags can be replaced
 * after filling while its other values stay read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CircleDetailCommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        private List<CommentsBeanX> comments;

        public int getPages() {
            return pages;
        }

        public List<CommentsBeanX> getComments() {
            return comments;
        }

        public static class CommentsBeanX {

            /**
             * Replies for this comment; setList swaps the whole ListBean, while
             * ListBean.setComments swaps only its reply list.
             */
            private ListBean list;
            private boolean first;
            private int id;
            /**
             * first and canMore are plain flags with no logic here; on a new object both are false
             * unless filled or set.
             */
            private boolean canMore;
            private UserBean user;
            private String source_id;
            private String user_id;
            private String content;
            private String created_at;

            public ListBean getList() {
                return list;
            }

            public void setList(ListBean list) {
                this.list = list;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }

            public int getId() {
                return id;
            }

            public boolean isCanMore() {
                return canMore;
            }

            public void setCanMore(boolean canMore) {
                this.canMore = canMore;
            }

            public UserBean getUser() {
                return user;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            /**
             * This nested ListBean shadows the top-level ListBean inside CommentsBeanX, so the
             * reply element type is written as com.landatec.aidu.bean.ListBean to reach the
             * package's own class.
             */
            public static class ListBean {

                private List<com.landatec.aidu.bean.ListBean> comments;
                private int pages;

                public List<com.landatec.aidu.bean.ListBean> getComments() {
                    return comments;
                }

                public void setComments(List<com.landatec.aidu.bean.ListBean> comments) {
                    this.comments = comments;
                }

                public void setPages(int pages) {
                    this.pages = pages;
                }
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
        }
    }
}
