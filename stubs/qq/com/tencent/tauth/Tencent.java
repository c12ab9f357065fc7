/*
 * Stand-in for the QQ connect SDK entry (com.tencent.tauth.Tencent), of which the app only records
 * that the user granted the SDK's privacy permission.
 */
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean sPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }
}
