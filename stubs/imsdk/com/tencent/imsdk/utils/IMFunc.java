/*
 * Stand-in for the Tencent IM SDK device helper (com.tencent.imsdk.utils.IMFunc): tells the phone
 * maker from android.os.Build, to pick the vendor push service.
 */
package com.tencent.imsdk.utils;

import android.os.Build;

public class IMFunc {

    private static boolean isBrand(String... names) {
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        for (String name : names) {
            if (brand.equalsIgnoreCase(name) || manufacturer.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return isBrand("huawei", "honor");
    }

    public static boolean isBrandMeizu() {
        return isBrand("meizu");
    }

    public static boolean isBrandOppo() {
        return isBrand("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }
}
