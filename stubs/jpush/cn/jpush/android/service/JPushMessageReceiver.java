/*
 * Stand-in for the JPush SDK's message receiver base (cn.jpush.android.service.JPushMessageReceiver).
 * No JPush server exists here, so no broadcast ever reaches it; it takes what arrives and does
 * nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
