// Stand-in for GSYVideoPlayer's GSYVideoManager: remembers the one player that plays at a time and
// the one shown in window fullscreen, so back can leave fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sPlaying;
    private static StandardGSYVideoPlayer sFullscreen;

    private GSYVideoManager() {
    }

    /** Called by a player about to play: any other playing player is released first. */
    public static void setPlaying(StandardGSYVideoPlayer player) {
        if (sPlaying != null && sPlaying != player) {
            sPlaying.release();
        }
        sPlaying = player;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        sFullscreen = player;
    }

    /** Leaves window fullscreen if a player of this activity is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = sFullscreen;
        if (player == null || !player.isIfCurrentIsFullscreen()) {
            return false;
        }
        Activity activity = scanForActivity(context);
        if (activity != null && scanForActivity(player.getContext()) != activity) {
            return false;
        }
        player.quitWindowFullscreen();
        return true;
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
