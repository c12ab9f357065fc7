/*
 * Stand-in for TUIKit's entry point (com.tencent.qcloud.tim.uikit.TUIKit): keeps the application
 * context and options, starts the IM SDK stand-in (the in-process IM server) and logs in through it.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TUIKit {
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        Context app = context.getApplicationContext();
        sAppContext = app != null ? app : context;
        sConfigs = configs != null ? configs : TUIKitConfigs.getConfigs();
        sConfigs.getGeneralConfig().setSDKAppId(sdkAppID);
        // A null listener goes in here, so being kicked offline or an expired signature reaches
        // nobody; TUIKit's init passes one that forwards these to its event listeners.
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, sConfigs.getSdkConfig(), null);
        ConversationManagerKit.getInstance().init();
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs != null ? sConfigs : TUIKitConfigs.getConfigs();
    }
}
