/*
 * Stand-in for the Tencent IM SDK group manager (com.tencent.imsdk.v2.V2TIMGroupManager): joined
 * groups, group profiles, members by role, member profiles, removing members, admins, muting and
 * the message-receive option, all kept by the in-process IM server.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    protected V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        IMServer.get().joinedGroups(callback);
    }

    /** One result per id; an unknown group gets result code 10010 and a profile holding only its id. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        IMServer.get().groupsInfo(groupIDList, callback);
    }

    /** Writes the fields set on info (the name) to group info.getGroupID(). */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        IMServer.get().setGroupInfo(info, callback);
    }

    /** opt: V2TIMGroupInfo.V2TIM_GROUP_RECEIVE_MESSAGE, _NOT_RECEIVE_MESSAGE or _RECEIVE_NOT_NOTIFY_MESSAGE. */
    public void setReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        IMServer.get().setReceiveMessageOpt(groupID, opt, callback);
    }

    /** filter: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_*; pages of 50, next sequence 0 at the end. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        IMServer.get().memberList(groupID, filter, nextSeq, callback);
    }

    /** Profiles of those of memberList who are in the group. */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        IMServer.get().membersInfo(groupID, memberList, callback);
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        IMServer.get().kick(groupID, memberList, callback);
    }
}
