/*
 * Stand-in for Huawei's push message service (com.huawei.hms.push.HmsMessageService). The app's
 * subclass stays registered in the manifest; with no Huawei server nothing calls it, and the
 * base callbacks do nothing.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public HmsMessageService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception e) {
    }

    public void onTokenError(Exception e, Bundle bundle) {
    }
}
