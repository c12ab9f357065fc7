/*
 * Both public methods pass a duration to one private show, which skips empty messages and shows a
 * centered toast.
 */
package com.landatec.aidu.weight.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.landatec.aidu.application.MyApplication;

/**
 * Centered toasts on the application context (messages may span several lines).
 */
public class IToast {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Null and empty text return here, so callers need no check of their own.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(MyApplication.getContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
