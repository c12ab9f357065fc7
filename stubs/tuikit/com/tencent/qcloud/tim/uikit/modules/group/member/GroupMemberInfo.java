/*
 * Stand-in for TUIKit's group member row (com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo).
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

public class GroupMemberInfo {
    private String account;
    private String iconUrl;
    private String nameCard;
    private int memberType;
    private long joinTime;

    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        iconUrl = info.getFaceUrl();
        nameCard = TextUtils.isEmpty(info.getNameCard()) ? info.getNickName() : info.getNameCard();
        memberType = info.getRole();
        joinTime = info.getJoinTime();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public int getMemberType() {
        return memberType;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
