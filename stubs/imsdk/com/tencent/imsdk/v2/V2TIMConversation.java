/*
 * Stand-in for the Tencent IM SDK conversation (com.tencent.imsdk.v2.V2TIMConversation): a
 * snapshot, taken by the in-process IM server, of one of the logged-in user's conversations.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int CONVERSATION_TYPE_INVALID = 0;
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type = CONVERSATION_TYPE_INVALID;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int recvOpt;
    String groupType;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }
}
