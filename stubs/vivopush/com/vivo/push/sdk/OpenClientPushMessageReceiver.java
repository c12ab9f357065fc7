/*
 * Stand-in for the vivo push receiver base (com.vivo.push.sdk.OpenClientPushMessageReceiver). The
 * app's subclass stays registered in the manifest; with no vivo server nothing is broadcast to
 * it, and the base callbacks do nothing.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }
}
