/*
 * Receives OPPO data messages: each one goes to the base service first, then its content string is
 * read into a local.
 */
package com.landatec.aidu.impush.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoPushService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        String s = message.getContent();
    }
}
