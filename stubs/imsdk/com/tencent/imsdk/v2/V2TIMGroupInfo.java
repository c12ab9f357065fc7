/*
 * Stand-in for the Tencent IM SDK group profile (com.tencent.imsdk.v2.V2TIMGroupInfo). Those the
 * in-process IM server hands out are snapshots that also carry the logged-in user's role and
 * message-receive option. A new one, with its id and the fields set, is a change for setGroupInfo.
 */
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_GROUP_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_GROUP_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    boolean allMuted;
    String owner;
    long lastInfoTime;
    int memberCount;
    int role;
    int recvOpt;
    /** Names of the fields set through the setters, for setGroupInfo. */
    final Set<String> modified = new HashSet<>();

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        modified.add("groupName");
    }

    public String getNotification() {
        return notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public String getOwner() {
        return owner;
    }

    /** Seconds since the epoch at which the group profile was last changed. */
    public long getLastInfoTime() {
        return lastInfoTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getRole() {
        return role;
    }

    public int getRecvOpt() {
        return recvOpt;
    }
}
