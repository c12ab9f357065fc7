/*
 * Stand-in for the Tencent IM SDK entry point (com.tencent.imsdk.v2.V2TIMManager): start-up, log
 * in/out as a user id, simple sends, groups (create, join, quit) and the own profile. Everything
 * is served by the in-process IM server (IMServer); no network is used.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private int sdkAppID;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        this.sdkAppID = sdkAppID;
        if (listener != null) {
            IMServer.get().post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMServer.get().login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMServer.get().logout(callback);
    }

    /** The logged-in user id, or null when nobody is logged in. */
    public String getLoginUser() {
        return IMServer.get().loginUser();
    }

    public int getLoginStatus() {
        return IMServer.get().loginStatus();
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        IMServer.get().createGroup(groupType, groupID, groupName, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        IMServer.get().joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        IMServer.get().quitGroup(groupID, callback);
    }

    /** Writes the fields set on info (nickname, face URL, gender) to the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMServer.get().setSelfInfo(info, callback);
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }
}
