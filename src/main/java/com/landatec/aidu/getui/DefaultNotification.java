/*
 * Builds and posts one system notification from a push message's JSON payload. The constructor
 * keeps the payload, the context and an id seed, and sendDefaultNotification raises that id and
 * reads optional title and content keys. It then builds click and dismiss broadcasts aimed at
 * PushReceiver. On API 26 and later it posts through NotificationManager after creating the
 * channel, and below that through NotificationManagerCompat.
 */
package com.landatec.aidu.getui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.landatec.aidu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification处理
 */
public class DefaultNotification {
    /**
     * Used by both the builder and the channel created on API 26 and later; the two must match for
     * the notification to show there.
     */
    private String channelId = "1";
    private NotificationManager notificationManager;

    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 类型
     */
    private String type = "互动";
    private JSONObject jsonObject;
    private Context context;
    /**
     * Serves as the notification id and the request code of both pending intents; set from the
     * caller's counter and raised by one before use.
     */
    private int messageId;
    private int counter = 0;
    private NotificationManagerCompat notificationManagerCompat;

    public DefaultNotification(JSONObject jsonObject, Context context, int counter) {
        this.jsonObject = jsonObject;
        this.context = context;
        this.messageId = counter;
        System.out.println("obj===" + jsonObject);

    }

    /**
     * 默认的Builder实现
     *
     * @throws JSONException
     */
    public void sendDefaultNotification() throws JSONException {
        // Raised before use, so a counter of 0 posts as id 1; calling this method again on the
        // same instance posts a second notification with the next id.
        messageId++;
        // A missing key leaves title or content null, and the notification shows without that
        // line.
        if (jsonObject.has("title"))
            title = jsonObject.getString("title");
        if (jsonObject.has("content"))
            content = jsonObject.getString("content");
        //点击的时候会跳转PushReceiver
        Intent intent_click = new Intent(context, PushReceiver.class);
        intent_click.setAction("notification_clicked");
        intent_click.putExtra("type", type);
        intent_click.putExtra("obj", jsonObject.toString());
        intent_click.putExtra("a", messageId);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so an id reused
        // after a process restart carries this payload rather than an older one.
        PendingIntent pending_click = PendingIntent.getBroadcast(context, messageId, intent_click, PendingIntent.FLAG_UPDATE_CURRENT);

        // Fired when the user dismisses the notification; it shares the click intent's request
        // code, but the different action keeps the two PendingIntents apart.
        Intent intent_cancle_right = new Intent(context, PushReceiver.class);
        intent_cancle_right.setAction("notification_cancelled");
        intent_cancle_right.putExtra("type", type);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pending_cancle_right = PendingIntent.getBroadcast(context, messageId, intent_cancle_right, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.push_small)
                .setShowWhen(true)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(7)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pending_click)
                .setDeleteIntent(pending_cancle_right);
        // From API 26 a notification needs an existing channel, so this path creates it first;
        // below that the compat manager posts without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager(context);
            // Posting with an id that is already shown replaces that notification.
            notificationManager.notify(messageId, notificationBuilder.build());
        } else {
            getNotificationManagerCompat(context);
            notificationManagerCompat.notify(messageId, notificationBuilder.build());
        }
    }
    //版本兼容apiVersion＜26

    private void getNotificationManagerCompat(Context context) {
        notificationManagerCompat = NotificationManagerCompat.from(context);
    }

    //apiVersion≥26

    private void getNotificationManager(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "channel_name";

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second one, so running
            // this for each message keeps one channel.
            notificationManager.createNotificationChannel(channel);
        }
    }

}
