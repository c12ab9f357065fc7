/*
 * A video player built on StandardGSYVideoPlayer that uses its own layout and turns off gestures.
 * Double tap does nothing, and swipes on the surface no longer seek or change volume or
 * brightness.
 */
package com.landatec.aidu.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.landatec.aidu.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * <p>
 * Description:  视频播放器  无控制条
 * </p>
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }


    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不需要滑动屏幕改变进度、声音大小和亮度
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;

    }

}
