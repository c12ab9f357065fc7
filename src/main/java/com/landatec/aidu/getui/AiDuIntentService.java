/*
 * Receives callbacks from the push SDK's intent service and turns each pass-through message into a
 * local notification. onReceiveMessageData reads the message ids and payload, sends a feedback
 * receipt and logs them. When the payload parses as JSON, it hands the payload to
 * DefaultNotification with the next value of a process-wide counter. The other callbacks take no
 * action.
 */
package com.landatec.aidu.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class AiDuIntentService extends GTIntentService {

    /**
     * Seeds the notification id; being static it grows across messages, but it starts again at 0
     * whenever the process restarts.
     */
    private static int cnt=0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 接收个推的消息内容
     */
    @Override
        public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();

        // A null payload becomes an empty string, which fails to parse and is only logged here.
        String result = payload == null ? "" : new String(payload);
        try {
            JSONObject obj = new JSONObject(result);
            System.out.println("msg===" + obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The receipt is sent for every message, whether or not its payload parses.
        boolean feedbackSent = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("intentSer", "call sendFeedbackMessage = " + (feedbackSent ? "success" : "failed"));

        Log.d("intentSer", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e("intentSer", "receiver payload = null");
        } else {
            String data = new String(payload);
            try {
                JSONObject obj = new JSONObject(data);
                System.out.println("JSON==" + obj);
                // cnt++ passes the old value, so the first message passes 0, which
                // DefaultNotification raises to id 1.
                DefaultNotification notification = new DefaultNotification(obj, context, cnt++);
                notification.sendDefaultNotification();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {

    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

}
