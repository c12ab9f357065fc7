/*
 * Stand-in for the Tencent IM SDK friend/block-list entry (com.tencent.imsdk.v2.V2TIMFriendInfo).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
