// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape for fullscreen and
// back to portrait, while enabled; keeps the enabled flag and the current screen orientation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private final StandardGSYVideoPlayer videoPlayer;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The fullscreen button: portrait goes to landscape and landscape back to portrait. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait if the screen was turned; true when it was. */
    public int backToProtVideo() {
        if (activity != null && landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        enable = false;
        activity = null;
    }
}
