/*
 * Page transformer that cancels the pager's horizontal slide and instead moves each page
 * vertically by its offset times its height, fading it as it leaves the centre.
 */
package com.landatec.aidu.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    public static final String TAG = "simple";
    @Override
    public void transformPage(@NonNull View view, float v) {
        float alpha = 0;
        // Offsets at or beyond ±1 keep alpha 0; for example, v=0.25 gives alpha 0.75 and a shift
        // of a quarter height.
        if (0 <= v && v <= 1) {
            alpha = 1 - v;
        } else if (-1 < v && v < 0) {
            alpha = 1 + v;
        }
        view.setAlpha(alpha);
        // 抵消滑动的位移
        view.setTranslationX(view.getWidth() * -v);
        float yPosition = v * view.getHeight();
        view.setTranslationY(yPosition);

    }

}
