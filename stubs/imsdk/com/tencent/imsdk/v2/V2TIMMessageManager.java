/*
 * Stand-in for the Tencent IM SDK message manager (com.tencent.imsdk.v2.V2TIMMessageManager):
 * builds text, @, custom, image and file messages, sends them to a user or a group through the
 * in-process IM server, pulls history, marks read, revokes and deletes.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMServer.get().addMsgListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMServer.get().removeMsgListener(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = IMServer.get().newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        return msg;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = createTextMessage(text);
        if (atUserList != null) {
            msg.groupAtUserList = new ArrayList<>(atUserList);
        }
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = IMServer.get().newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.setData(data);
        msg.customElem.setDescription(description);
        msg.customElem.setExtension(extension);
        return msg;
    }

    /** Returns null when imagePath is not a readable file, as the SDK does. */
    public V2TIMMessage createImageMessage(String imagePath) {
        if (imagePath == null || !new File(imagePath).isFile()) {
            return null;
        }
        V2TIMMessage msg = IMServer.get().newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.setPath(imagePath);
        return msg;
    }

    /** Returns null when filePath is not a readable file, as the SDK does. */
    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        V2TIMMessage msg = IMServer.get().newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        msg.fileElem = new V2TIMFileElem();
        msg.fileElem.set(filePath, fileName);
        return msg;
    }

    /**
     * Sends to receiver (one-to-one) or groupID (group). The callback gets the stored message with
     * its id, sequence number and time, or the server's error code.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return IMServer.get().send(message, receiver, groupID, priority, callback);
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMServer.get().history("c2c_" + userID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMServer.get().history("group_" + groupID, count, lastMsg, callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        IMServer.get().revoke(msg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMServer.get().markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        IMServer.get().markRead("group_" + groupID, callback);
    }

    /** Removes the messages from the logged-in user's own history only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        IMServer.get().deleteMessages(messages, callback);
    }
}
