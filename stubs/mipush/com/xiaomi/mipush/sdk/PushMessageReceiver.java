/*
 * Stand-in for the Xiaomi push receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver): turns
 * the registration result that MiPushClient.registerPush broadcasts to the app's receivers
 * (action com.xiaomi.mipush.RECEIVE_MESSAGE, declared in the manifest) into
 * onReceiveRegisterResult. Nothing else reaches it without a Xiaomi server.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_REG_ID = "reg_id";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) && regId != null) {
            onReceiveRegisterResult(context, new MiPushCommandMessage(ErrorCode.SUCCESS, regId));
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
