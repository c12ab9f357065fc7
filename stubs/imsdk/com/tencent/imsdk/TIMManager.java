/*
 * Stand-in for the Tencent IM SDK legacy (v1) manager (com.tencent.imsdk.TIMManager), of which the
 * app only registers the vendor offline-push token. The in-process IM server sends no offline
 * push, so it keeps the token for the logged-in user and reports success; without a login it
 * fails like the SDK.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setOfflinePushToken(final TIMOfflinePushToken token, final TIMCallBack callBack) {
        final int error;
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            error = ERR_INVALID_PARAMETERS;
        } else if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            error = ERR_SDK_NOT_LOGGED_IN;
        } else {
            error = 0;
            offlinePushToken = token;
        }
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(error, error == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "token is empty");
                }
            }
        });
    }
}
