/*
 * Stand-in for the Meizu push SDK entry (com.meizu.cloud.pushsdk.PushManager). No Meizu server is
 * reachable: register succeeds locally with a push id made for this install (kept in
 * preferences), and the result is broadcast to the app's MzPushMessageReceiver subclasses
 * declared in the manifest, which get onRegisterStatus. Without app id or key the result carries
 * an error code and no push id.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {
    static final String ACTION_REGISTER_STATUS = "com.meizu.cloud.pushsdk.action.REGISTER_STATUS";
    static final String EXTRA_CODE = "code";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_PUSH_ID = "push_id";

    public static void register(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String code;
        String message;
        String pushId = null;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            code = "110000";
            message = "appId or appKey is empty";
        } else {
            SharedPreferences sp = app.getSharedPreferences("meizu_push", Context.MODE_PRIVATE);
            pushId = sp.getString("push_id", null);
            if (pushId == null) {
                pushId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("push_id", pushId).apply();
            }
            code = "200";
            message = "success";
        }
        try {
            ActivityInfo[] receivers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            if (receivers == null) {
                return;
            }
            for (ActivityInfo info : receivers) {
                Class<?> cls;
                try {
                    cls = Class.forName(info.name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (MzPushMessageReceiver.class.isAssignableFrom(cls)) {
                    Intent intent = new Intent(ACTION_REGISTER_STATUS);
                    intent.setClassName(app, info.name);
                    intent.putExtra(EXTRA_CODE, code);
                    intent.putExtra(EXTRA_MESSAGE, message);
                    intent.putExtra(EXTRA_PUSH_ID, pushId);
                    app.sendBroadcast(intent);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
