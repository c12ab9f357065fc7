/*
 * Wraps one page of comments under data.comments, holding last_page, total and the items as
 * AnswerCommentBean objects, plus a code; no field has a setter, so all values are only read
 * through getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TopicCommentBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private CommentsBean comments;

        public CommentsBean getComments() {
            return comments;
        }

        public static class CommentsBean {

            private int last_page;
            /**
             * Stays null when nothing fills it, so check it before iterating.
             */
            private List<AnswerCommentBean> data;
            private int total;

            public int getLast_page() {
                return last_page;
            }

            public List<AnswerCommentBean> getData() {
                return data;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
