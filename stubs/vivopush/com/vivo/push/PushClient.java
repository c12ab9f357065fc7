/*
 * Stand-in for the vivo push SDK entry (com.vivo.push.PushClient). No vivo server is reachable:
 * initialize makes (once, kept in preferences) a registration id for this install, and turning
 * push on succeeds locally (state 0, on the main thread). getRegId is null before initialize.
 */
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_NOT_INITIALIZED = 101;
    private static PushClient sInstance;

    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient(context);
        }
        return sInstance;
    }

    public synchronized void initialize() {
        SharedPreferences sp = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        regId = sp.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", regId).apply();
        }
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state = getRegId() == null ? STATE_NOT_INITIALIZED : STATE_SUCCESS;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(state);
                }
            });
        }
    }

    public synchronized String getRegId() {
        return regId;
    }
}
