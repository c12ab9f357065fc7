/*
 * Stand-in for com.ms.banner.Transformer: the page animations a Banner can take.
 */
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;

    /** Pages slide without any other effect. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }

    /** Pages beside the current one are shrunk. */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
