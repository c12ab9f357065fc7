/*
 * Part of the stand-in for the Tencent IM SDK: the server-side entry of the in-process IM server
 * (IMServer), in place of the IM service's REST interface that an app's own server uses. It sends
 * a message as any user (delivered to the logged-in user's message listeners when it reaches
 * him), makes groups, adds members and sets their roles, revokes group messages, and loads a whole world of users, groups and messages
 * (the backend stand-in's im.json), so what the app's server would have done on the IM service
 * can be done here; it also lists a group's members.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IMServerAdmin {

    private IMServerAdmin() {
    }

    /**
     * Sends msg (built with V2TIMManager.getMessageManager().create...) from fromUserID to the
     * user receiver, or to the group groupID, without membership or mute checks. Returns the new
     * message id, or null when the group does not exist, the receiver blocked the sender, or the
     * arguments are missing.
     */
    public static String sendMessage(String fromUserID, V2TIMMessage msg, String receiver, String groupID) {
        return IMServer.get().sendAs(fromUserID, false, msg, receiver, groupID, null);
    }

    /** Makes group groupID owned by ownerID; false when the id is taken or an argument is empty. */
    public static boolean createGroup(String ownerID, String groupID, String groupType, String groupName) {
        return IMServer.get().adminCreateGroup(ownerID, groupID, groupType, groupName);
    }

    /** Adds userID to the group with role (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*). */
    public static boolean addGroupMember(String groupID, String userID, int role) {
        return IMServer.get().adminAddMember(groupID, userID, role);
    }

    /** Gives the group's member userID the role (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*). */
    public static boolean setGroupMemberRole(String groupID, String userID, int role) {
        return IMServer.get().adminSetRole(groupID, userID, role);
    }

    /**
     * Revokes the group's message with sequence number seq, or, with seq 0, every message of
     * sender in the group, as the REST interface's group_msg_recall and delete_group_msg_by_sender
     * do; returns how many were revoked.
     */
    public static int revokeGroupMessages(String groupID, long seq, String sender) {
        return IMServer.get().adminRevoke(groupID, seq, sender);
    }

    /**
     * The group's members in the order they joined, as [{"userID":"","role":200,"nameCard":"",
     * "nickName":""}]; null when there is no such group.
     */
    public static JSONArray groupMembers(String groupID) throws JSONException {
        return IMServer.get().adminMembers(groupID);
    }

    /**
     * Loads users, groups and messages, in this form (fields other than the ids may be left out;
     * roles as V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*, the owner's being his own;
     * messages are sent in order, a text or a custom message whose data is the JSON given):
     * {"users":[{"userID":"","nickName":"","faceUrl":""}],
     *  "groups":[{"groupID":"","groupType":"Public","groupName":"","owner":"","notification":"",
     *             "introduction":"","faceUrl":"","members":[{"userID":"","role":200,"nameCard":""}]}],
     *  "messages":[{"sender":"","groupID":"" or "receiver":"","text":"" or "custom":{...}}]}
     */
    public static void load(JSONObject world) throws JSONException {
        IMServer.get().load(world);
    }
}
