/*
 * Stand-in for TUIKit's group member row (com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo).
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

public class GroupMemberInfo {
    private String account;
    private String iconUrl;

    /**
     * Copies only user ID and face URL, unlike TUIKit's.
     */
    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        iconUrl = info.getFaceUrl();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
