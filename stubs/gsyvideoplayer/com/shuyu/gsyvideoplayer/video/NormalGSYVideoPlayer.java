// Stand-in for GSYVideoPlayer's NormalGSYVideoPlayer: the same player as StandardGSYVideoPlayer here.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no getLayoutId override, so it shows the built-in controls of StandardGSYVideoPlayer; the
 * library's NormalGSYVideoPlayer supplies its own simpler layout instead.
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {
    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
