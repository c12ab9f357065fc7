/*
 * Stand-in for the OPPO push SDK entry (com.heytap.msp.push.HeytapPushManager). No OPPO server is
 * reachable: after init, push counts as supported, and register succeeds locally, giving the
 * callback (on the main thread) a register id made for this install and kept in preferences.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_BAD_KEY = -2;

    private static Context sContext;

    public static void init(Context context, boolean debug) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush() {
        return sContext != null;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        final int code;
        final String registerId;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            code = CODE_BAD_KEY;
            registerId = null;
        } else {
            SharedPreferences sp = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
            String id = sp.getString("register_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("register_id", id).apply();
            }
            code = CODE_SUCCESS;
            registerId = id;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegister(code, registerId);
                }
            });
        }
    }

    public static void requestNotificationPermission() {
    }
}
