package com.landatec.aidu.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs only while isDebug is true. The flag is public and mutable, so any caller can silence or
 * enable all output.
 */
public class LogUtils {

    public static boolean isDebug=true;
    public static void i(Context context,String tag,String message){
        if (isDebug) {
            // The caller's class simple name becomes the log tag, and the tag argument is folded
            // into the message.
            String mContext = context.getClass().getSimpleName();
            Log.i(mContext, tag + "-------" + message);
        }
    }
    public static void e(Context context,String tag,String message){
        if (isDebug) {
            String mContext = context.getClass().getSimpleName();
            Log.e(mContext, tag + "-------" + message);
        }
    }
    public static void e(String tag,String message){
        if (isDebug) {
            // With no context, every message goes under the fixed tag "MyApplication Tag".
            String mContext = "MyApplication";
            Log.e(mContext +" Tag", tag + "-------" + message);
        }
    }
}
