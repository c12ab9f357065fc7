/*
 * Stand-in for the Tencent IM SDK friendship manager (com.tencent.imsdk.v2.V2TIMFriendshipManager):
 * only the block list, kept by the in-process IM server. A blocked user's one-to-one messages to
 * the blocker are refused.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    protected V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        IMServer.get().changeBlackList(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        IMServer.get().changeBlackList(userIDList, false, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        IMServer.get().getBlackList(callback);
    }
}
