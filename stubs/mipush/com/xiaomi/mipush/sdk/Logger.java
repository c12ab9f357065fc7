/*
 * Stand-in for the Xiaomi push log switch (com.xiaomi.mipush.sdk.Logger): the app's sink gets the
 * push stand-in's log lines.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface sLogger;

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
        if (logger != null) {
            logger.setTag("MiPush");
        }
    }

    static void log(String content) {
        LoggerInterface logger = sLogger;
        if (logger != null) {
            logger.log(content);
        }
    }
}
