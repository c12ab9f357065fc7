/*
 * A bottom progress bar for the dueeeke video controller. Once attach stores the ControlWrapper,
 * the controller pushes play-state changes and progress ticks into it. onPlayStateChanged switches
 * visibility and restarts progress updates, and setProgress scales the playback position onto the
 * bar's range. The seek callbacks pause progress updates and fade-out during a drag, then seek and
 * resume them on release. attach must run before the state, click or seek callbacks, because they
 * dereference the wrapper.
 */
package com.landatec.aidu.tiktok;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.landatec.aidu.R;

/**
 * 底部SeekBar
 */
public class BottomSeekbarControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and null until then.
     */
    protected ControlWrapper mControlWrapper;

    /**
     * Looked up after inflation. It stays null if the layout lacks R.id.mSeekbar, which
     * setProgress checks for.
     */
    private ProgressBar mSeekbar;

    public BottomSeekbarControlView(Context context) {
        super(context);
        // Stays hidden until onPlayStateChanged receives STATE_PLAYING.
        setVisibility(GONE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        mSeekbar = findViewById(R.id.mSeekbar);
    }

    /**
     * Same setup as the one-argument constructor: hidden, inflated from getLayoutId, bar looked
     * up.
     */
    public BottomSeekbarControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        mSeekbar = findViewById(R.id.mSeekbar);
    }

    public BottomSeekbarControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        mSeekbar = findViewById(R.id.mSeekbar);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Only STATE_PLAYING shows the bar and restarts progress updates. Any state not listed here
     * leaves visibility unchanged.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // 仅在播放中显示进度条
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);

                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                // Asks the wrapper to resume progress updates, so setProgress keeps getting
                // positions while playing.
                mControlWrapper.startProgress();

                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        //适配刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        if (mControlWrapper.hasCutout()) {
            activity.getRequestedOrientation();
            mControlWrapper.getCutoutHeight();
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mSeekbar != null) {
            // A duration of 0 or less disables the bar and leaves its progress as it was, which
            // also avoids dividing by zero.
            if (duration > 0) {
                mSeekbar.setEnabled(true);
                // Computed in double so that position/duration is not truncated to 0 by integer
                // division. For example, position 30000, duration 120000 and max 1000 give 0.25 *
                // 1000 = 250.
                int pos = (int) (position * 1.0 / duration * mSeekbar.getMax());
                mSeekbar.setProgress(pos);
            } else {
                mSeekbar.setEnabled(false);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fullscreen) {
            toggleFullScreen();
        } else if (i == R.id.iv_play) {
            mControlWrapper.togglePlay();
        }
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops progress ticks so they do not move the thumb while the user drags. Stopping the
        // fade-out keeps the controls on screen.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Maps bar progress back to a playback position. It multiplies in long before dividing, so
        // duration * progress cannot overflow int. For example, duration 120000, progress 250 and
        // max 1000 give 30000.
        long newPosition = (duration * seekBar.getProgress()) / mSeekbar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // Resumes what onStartTrackingTouch stopped, but only after the seek has been issued.
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * Every constructor inflates this layout. An override must still provide R.id.mSeekbar for
     * progress to show.
     */
    protected int getLayoutId() {
        return R.layout.layout_control_bottom_seekbar;
    }

}
