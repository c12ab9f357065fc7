/*
 * Turns a share of the screen width, out of 100, into pixels using the system display metrics.
 */
package com.landatec.aidu.utils;

import android.content.res.Resources;

/**
 * 屏幕适配：横向以屏幕宽度为 100 份
 */
public class Pixels {

    /**
     * x 份屏幕宽度对应的像素，getpixels_x(100) 即屏幕宽度
     */
    public static int getpixels_x(int x) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision, so 25 on a 1080 px screen gives 270.
        return x * screenWidth / 100;
    }
}
