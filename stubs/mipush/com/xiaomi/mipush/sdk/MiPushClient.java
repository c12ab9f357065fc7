/*
 * Stand-in for the Xiaomi push SDK entry (com.xiaomi.mipush.sdk.MiPushClient). No Xiaomi server is
 * reachable: registering succeeds locally with a registration id made for this install (kept in
 * preferences), written to the push log and broadcast to the app's PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appID, String appToken) {
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appToken)) {
            Logger.log("registerPush: app id or app key is empty");
            return;
        }
        String regId = getRegId(context, true);
        Logger.log("registerPush: registered, regId = " + regId);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName()).putExtra(PushMessageReceiver.EXTRA_REG_ID, regId));
    }

    private static synchronized String getRegId(Context context, boolean create) {
        SharedPreferences sp = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = sp.getString("reg_id", null);
        if (regId == null && create) {
            regId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }
}
