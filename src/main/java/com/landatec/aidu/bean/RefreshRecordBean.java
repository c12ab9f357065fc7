package com.landatec.aidu.bean;

public class RefreshRecordBean {

    private int id;
    private String tag;
    private int commentNum;

    public RefreshRecordBean(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
