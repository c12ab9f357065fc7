/*
 * Keeps one device push token in a lazily created singleton and registers it with the Tencent IM
 * SDK for offline push. Callers must store the token with setThirdPushToken before calling
 * setPushTokenToTIM. If it is called earlier, or on a device brand that matches none of the
 * checks, it returns without registering anything.
 */
package com.landatec.aidu.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.utils.IMFunc;

public class ThirdPushTokenMgr {
    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();
    private String mThirdPushToken;

    /**
     * The holder class loads only on the first getInstance call, so the instance is created once,
     * lazily, with thread safety coming from class initialization.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        String token = getInstance().getThirdPushToken();
        if (TextUtils.isEmpty(token)) {
            QLog.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        // business ids of the vendor push certificates
        TIMOfflinePushToken param;
        // The first brand check that matches picks the id. An unmatched brand returns silently,
        // with no SDK call and no log.
        if (IMFunc.isBrandXiaoMi()) {
            param = new TIMOfflinePushToken(14155L, token);
        } else if (IMFunc.isBrandHuawei()) {
            param = new TIMOfflinePushToken(14181L, token);
        } else if (IMFunc.isBrandMeizu()){
            param = new TIMOfflinePushToken(14196L, token);
        } else if (IMFunc.isBrandOppo()){
            param = new TIMOfflinePushToken(14198L, token);
        } else if (IMFunc.isBrandVivo()){
            param = new TIMOfflinePushToken(14172L, token);
        } else {
            return;
        }
        // Both outcomes only log. A failure is not retried, and the stored token stays as it was.
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d("IMPush", "setOfflinePushToken err code = " + code );
            }

            @Override
            public void onSuccess() {
                Log.d("IMPush", "setOfflinePushToken token=" + token);
                Log.d("IMPush", "setOfflinePushToken success" );
            }
        });

    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }
}
