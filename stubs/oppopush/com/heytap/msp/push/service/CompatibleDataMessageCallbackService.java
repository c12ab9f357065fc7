/*
 * Stand-in for the OPPO push data-message service of older phones
 * (com.heytap.msp.push.service.CompatibleDataMessageCallbackService). No message arrives here; the
 * base handling does nothing.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
