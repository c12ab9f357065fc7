/*
 * Response pairing an int code with one CommentsBeanX, the same entry type CircleDetailCommentBean
 * lists, so a single comment group is read through the same getters.
 */
package com.landatec.aidu.bean;

public class CircleCommentGroupBean {

    private int code;
    private CircleDetailCommentBean.DataBean.CommentsBeanX data;

    public int getCode() {
        return code;
    }

    public CircleDetailCommentBean.DataBean.CommentsBeanX getData() {
        return data;
    }
}
