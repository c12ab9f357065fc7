package com.landatec.aidu.bean;

public class RefreshRecordBean {

    private int id;
    private String tag;
    // -1, the count when none is set, tells the lists to add one comment
    private int commentNum = -1;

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
