/*
 * Stand-in for the Tencent IM SDK message listener (com.tencent.imsdk.v2.V2TIMAdvancedMsgListener):
 * the in-process IM server calls it on the main thread for each message that reaches the
 * logged-in user and for each revoked message.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
