/*
 * Stand-in for the Getui push SDK entry (com.igexin.sdk.PushManager). There is no Getui server:
 * initialize succeeds locally and gives this install a client id (kept in preferences), which is
 * handed to the app's GTIntentService (found in the manifest) through onReceiveClientId and
 * onReceiveOnlineState. Feedback on a message is accepted when it names a task and a message.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (clientId == null) {
            SharedPreferences sp = app.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
            clientId = sp.getString("cid", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("cid", clientId).apply();
            }
        }
        Class<?> service = findIntentService(app);
        if (service != null) {
            Intent intent = new Intent(app, service);
            intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
            try {
                app.startService(intent);
            } catch (RuntimeException ignored) {
                // a background start may be refused; the client id stays available
            }
        }
    }

    /** The app's subclass of GTIntentService declared in the manifest, or null. */
    private static Class<?> findIntentService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo info : services) {
                try {
                    Class<?> cls = Class.forName(info.name);
                    if (GTIntentService.class.isAssignableFrom(cls)) {
                        return cls;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return clientId != null && !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
    }
}
