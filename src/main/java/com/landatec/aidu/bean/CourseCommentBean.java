/*
 * Holds one page of course comments inside a status code and a data envelope. Callers read
 * getData().getComments() to reach the total count, the last page number and the CourseComment
 * entries of that page.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CourseCommentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentsBean comments;

        public CommentsBean getComments() {
            return comments;
        }

        public static class CommentsBean {

            private int total;
            private List<CourseComment> data;
            private int last_page;

            public int getTotal() {
                return total;
            }

            public List<CourseComment> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }
        }
    }
}
