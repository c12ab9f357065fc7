package com.landatec.aidu.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.landatec.aidu.activity.H5DetailActivity;
import com.landatec.aidu.activity.LaunchActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the taps on and dismissals of the notifications built by DefaultNotification
 * (actions "notification_clicked" / "notification_cancelled", extras "type", "obj" = the push
 * payload as JSON, "a" = the notification id). A tap opens the page given by the payload's "url"
 * when there is one, otherwise it brings the app up from its launch screen.
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("notification_clicked".equals(action)) {
            String url = null;
            String title = null;
            String obj = intent.getStringExtra("obj");
            if (!TextUtils.isEmpty(obj)) {
                try {
                    JSONObject payload = new JSONObject(obj);
                    url = payload.optString("url");
                    title = payload.optString("title");
                } catch (JSONException e) {
                    Log.e(TAG, "bad payload: " + obj);
                }
            }
            Intent open;
            if (!TextUtils.isEmpty(url)) {
                open = new Intent(context, H5DetailActivity.class);
                open.putExtra("url", url);
                open.putExtra("title", title);
            } else {
                open = new Intent(context, LaunchActivity.class);
            }
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        } else if ("notification_cancelled".equals(action)) {
            Log.d(TAG, "notification " + intent.getIntExtra("a", 0) + " (" + intent.getStringExtra("type") + ") dismissed");
        }
    }
}
