/*
 * Stand-in for the Tencent IM SDK conversation manager (com.tencent.imsdk.v2.V2TIMConversationManager):
 * the logged-in user's conversations, newest first, with last message and unread count, from the
 * in-process IM server.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    protected V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        IMServer.get().setConversationListener(listener);
    }

    /** nextSeq is 0 for the first page; the result's next sequence is 0 after the last one. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMServer.get().conversationList(nextSeq, count, callback);
    }

    /** Hides the conversation and drops its messages from the logged-in user's history. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMServer.get().deleteConversation(conversationID, callback);
    }
}
