/*
 * Returns the width in pixels of the activity's default display through its WindowManager, while
 * Pixels reads the system Resources metrics instead.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
