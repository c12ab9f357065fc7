/*
 * Stand-in for the Tencent IM SDK conversation listener (com.tencent.imsdk.v2.V2TIMConversationListener):
 * told on the main thread when the logged-in user gains a conversation or one changes (new
 * message, read, revoke).
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
