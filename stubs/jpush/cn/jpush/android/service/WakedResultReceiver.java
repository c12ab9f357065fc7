/*
 * Stand-in for the JCore wake-up result receiver (cn.jpush.android.service.WakedResultReceiver).
 * Nothing wakes the app here; what arrives is ignored.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
