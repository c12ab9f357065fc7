/*
 * Wraps one CommentLsitBean.DataBeanX.DataBean under a code and an extra data layer, so the
 * comment is reached with getData().getData().
 */
package com.landatec.aidu.bean;

public class PublishCommentArticleBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentLsitBean.DataBeanX.DataBean data;

        public CommentLsitBean.DataBeanX.DataBean getData() {
            return data;
        }
    }
}
