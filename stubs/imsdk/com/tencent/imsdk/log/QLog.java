/*
 * Stand-in for the Tencent IM SDK log (com.tencent.imsdk.log.QLog), written to android.util.Log.
 */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
