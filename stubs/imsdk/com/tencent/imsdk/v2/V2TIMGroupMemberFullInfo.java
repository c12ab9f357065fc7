/*
 * Stand-in for the Tencent IM SDK full group-member profile
 * (com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo): role, mute end and join time besides the
 * basic profile.
 */
package com.tencent.imsdk.v2;

/**
 * muteUntil and joinTime have no getters in this stub, unlike the SDK class, which has
 * getMuteUntil and getJoinTime.
 */
public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    int role = V2TIM_GROUP_MEMBER_UNDEFINED;
    long muteUntil;
    long joinTime;

    public int getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "V2TIMGroupMemberFullInfo--->userID:" + userID + ", nickName:" + nickName + ", nameCard:" + nameCard
                + ", role:" + role + ", muteUntil:" + muteUntil + ", joinTime:" + joinTime;
    }
}
