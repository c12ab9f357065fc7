/*
 * Handles the result of registering with MiPush. On success, the registration id taken from the
 * command's first argument is stored as the push token and then passed on to TIM. On failure, the
 * result code is logged.
 */
package com.landatec.aidu.impush.xiaomi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.landatec.aidu.utils.ThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * MiPush's answer to IMPushUtils.initMiPush: the regId goes to ThirdPushTokenMgr, as the other
 * vendors' receivers hand on their tokens.
 */
public class XiaomiMsgReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // A null or empty argument list gives no regId, and that counts as a failed registration.
        String regId = arguments != null && !arguments.isEmpty() ? arguments.get(0) : null;
        if (message.getResultCode() == ErrorCode.SUCCESS && !TextUtils.isEmpty(regId)) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
            // Called after setThirdPushToken, so TIM gets the id just stored.
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        } else {
            Log.e("--IMPush--", "xiaomi register failed, code = " + message.getResultCode());
        }
    }
}
