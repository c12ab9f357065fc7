// Stand-in for DKVideoPlayer 3.x ControlWrapper: what a control component can do to the player and
// to the controller it sits in.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Passes player calls straight to the VideoView and controller calls to the BaseVideoController it
 * was made with. The toggles choose by the current state, and toggleFullScreen also requests
 * portrait or landscape on an activity that is not finishing before it switches.
 */
public class ControlWrapper {
    private final VideoView mPlayer;
    private final BaseVideoController mController;

    public ControlWrapper(VideoView player, BaseVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    // ---- player ----

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void seekTo(long pos) {
        mPlayer.seekTo(pos);
    }

    public int getBufferedPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    public boolean isMute() {
        return mPlayer.isMute();
    }

    public void setMute(boolean isMute) {
        mPlayer.setMute(isMute);
    }

    public boolean isFullScreen() {
        return mPlayer.isFullScreen();
    }

    public void startFullScreen() {
        mPlayer.startFullScreen();
    }

    public void stopFullScreen() {
        mPlayer.stopFullScreen();
    }

    /** Plays when paused, pauses when playing. */
    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /** Enters fullscreen in landscape, or leaves it back to portrait. */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            startFullScreen();
        }
    }

    // ---- controller ----

    public void show() {
        mController.show();
    }

    public void hide() {
        mController.hide();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public boolean isLocked() {
        return mController.isLocked();
    }

    public void setLocked(boolean locked) {
        mController.setLocked(locked);
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    public boolean hasCutout() {
        return mController.hasCutout();
    }

    public int getCutoutHeight() {
        return mController.getCutoutHeight();
    }
}
