/*
 * Stand-in for the Tencent IM SDK friend/block-list entry (com.tencent.imsdk.v2.V2TIMFriendInfo).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private String userID;
    private V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    void setUserProfile(V2TIMUserFullInfo userProfile) {
        this.userProfile = userProfile;
    }
}
