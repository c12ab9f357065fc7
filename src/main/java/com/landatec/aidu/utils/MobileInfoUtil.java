/*
 * Derives a device identifier string from ANDROID_ID and the telephony device id, returning ""
 * when READ_PHONE_STATE is not granted.
 */
package com.landatec.aidu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.UUID;

public class MobileInfoUtil {


    public static String getUUID(Context context) {//获取手机机器码
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String tmDevice;
        try {
            // String concatenation turns a null device id into the text "null", so the hashCode
            // call below never sees null.
            tmDevice = "" + tm.getDeviceId();
        } catch (SecurityException e) {
            // Device id is unavailable; use the same value as when it returns null.
            tmDevice = "null";
        }
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The hash of ANDROID_ID, widened to long, becomes the most significant bits. The
        // device-id hash shifted left 32 becomes the least significant bits, with its low 32 bits
        // zero. Equal inputs give the same UUID string on every call.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32));
        String uniqueId = deviceUuid.toString();
        Log.e("debug", "uuid=" + uniqueId);
        return uniqueId;
    }

}
