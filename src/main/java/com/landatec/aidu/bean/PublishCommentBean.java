/*
 * Pairs a code with one AnswerCommentBean; both are read-only, and the bean is null when unfilled.
 */
package com.landatec.aidu.bean;

public class PublishCommentBean {

    private int code;
    private AnswerCommentBean data;

    public int getCode() {
        return code;
    }

    public AnswerCommentBean getData() {
        return data;
    }
}
