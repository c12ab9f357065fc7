/*
 * A controller that builds on BaseVideoController with no layout of its own and with the network
 * warning turned off. Everything else comes from the base class.
 */
package com.landatec.aidu.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 抖音视频控制器
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // 0 means this controller supplies no layout resource.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // false tells the base controller not to show a network warning.
        return false;
    }


}
