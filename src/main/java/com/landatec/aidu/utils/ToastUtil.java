package com.landatec.aidu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.landatec.aidu.application.MyApplication;

/**
 * Short toasts. The one-argument form uses the application context, so it can be called from
 * adapters and request callbacks that hold no context. A call off the main thread is posted to it.
 */
public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(MyApplication.getContext(), msg);
    }

    public static void show(final Context context, final String msg) {
        // An empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
