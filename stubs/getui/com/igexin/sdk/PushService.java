/*
 * Stand-in for the Getui push connection service (com.igexin.sdk.PushService). No Getui server is
 * reachable, so it holds no connection; it only runs when started.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
