/*
 * Holds one group notice built in a single constructor call; with no setters, its five values stay
 * fixed after construction, and groupId and notice are the two that can be read back.
 */
package com.landatec.aidu.bean;

public class GroupNoticeBean {

    private String groupId;
    private String groupName;
    private String notice;
    private String time;
    private String faceUrl;

    public GroupNoticeBean(String groupId, String groupName, String notice, String time, String faceUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.notice = notice;
        this.time = time;
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNotice() {
        return notice;
    }
}
