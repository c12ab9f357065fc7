/*
 * Wraps android.util.Log behind the static isDebug flag, which starts true; the Context overloads
 * tag lines with the caller's simple class name and the other uses a fixed tag.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.util.Log;

public class LogUtils {

    public static boolean isDebug=true;
    public static void i(Context context,String tag,String message){
        if (isDebug) {
            Log.i(context.getClass().getSimpleName(), tag + "-------" + message);
        }
    }
    public static void e(Context context,String tag,String message){
        if (isDebug) {
            Log.e(context.getClass().getSimpleName(), tag + "-------" + message);
        }
    }
    public static void e(String tag,String message){
        if (isDebug) {
            Log.e("MyApplication Tag", tag + "-------" + message);
        }
    }
}
