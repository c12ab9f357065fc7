/*
 * Subclasses the vivo open-client push receiver with empty handlers, so notification clicks and
 * new registration IDs cause no action.
 */
package com.landatec.aidu.impush.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {

    }

    @Override
    public void onReceiveRegId(Context context, String s) {

    }
}
