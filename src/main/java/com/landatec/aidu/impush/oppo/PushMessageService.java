/*
 * Receives OPPO data messages through the compatible callback service. The base class gets the
 * application context rather than the service context, and then the message content is read.
 */
package com.landatec.aidu.impush.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        String s = dataMessage.getContent();
    }

}
