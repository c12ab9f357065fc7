/*
 * Stand-in for the OPPO push data-message service (com.heytap.msp.push.service.DataMessageCallbackService).
 * The app's subclass stays registered in the manifest; with no OPPO server no message arrives, and
 * the base handling does nothing.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
