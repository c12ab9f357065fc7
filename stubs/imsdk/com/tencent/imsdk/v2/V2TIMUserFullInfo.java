/*
 * Stand-in for the Tencent IM SDK user profile (com.tencent.imsdk.v2.V2TIMUserFullInfo). When the
 * app passes one to setSelfInfo, only the fields it set are written to the in-process IM server.
 */
package com.tencent.imsdk.v2;

/**
 * Holds only user ID, nickname, face URL and gender, while the SDK's profile also carries
 * signature, birthday, role, level and more.
 */
public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    String userID;
    String nickName;
    String faceUrl;
    int gender = V2TIM_GENDER_UNKNOWN;
    boolean nickNameSet;
    boolean faceUrlSet;
    boolean genderSet;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.gender = gender;
        return c;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo--->userID:" + userID + ", nickName:" + nickName + ", faceUrl:" + faceUrl
                + ", gender:" + gender;
    }
}
