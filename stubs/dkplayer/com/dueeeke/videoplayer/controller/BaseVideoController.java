// Stand-in for DKVideoPlayer 3.x BaseVideoController: the FrameLayout laid over a VideoView that holds the
// control components, passes them the player's states and progress, shows and hides them (a tap
// toggles; they fade out after a few seconds of playing) and tracks the lock and the display cutout.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds control components in insertion order and forwards play states, player states and progress
 * to each of them before its own hooks. It also forwards lock changes to each component, and shows
 * or hides all of them with a 300 ms fade. Playing starts a progress loop posted on the view,
 * realigned to each whole second, and showing arms a fade-out after mDefaultTimeout ms. Taps go
 * through a gesture detector: a single tap toggles showing, and a double tap toggles playback
 * unless locked. setMediaPlayer must run before any component can reach the player.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    /** Component -> whether it is private (its view lives elsewhere and is not added here). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    private boolean mProgressRunning;
    private final GestureDetector mGestureDetector;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) {
                return;
            }
            int position = (int) mControlWrapper.getCurrentPosition();
            int duration = (int) mControlWrapper.getDuration();
            for (IControlComponent component : snapshot()) {
                component.setProgress(duration, position);
            }
            setProgress(duration, position);
            if (mControlWrapper.isPlaying()) {
                postDelayed(this, 1000 - position % 1000);
            } else {
                mProgressRunning = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        // Gestures are handled here in the base class; in the library, a gesture subclass of this
        // controller does this instead.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.toggleShowState();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mControlWrapper != null && !mIsLocked) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }
        });
    }

    /** A layout inflated into the controller; 0 for none. */
    protected abstract int getLayoutId();

    /** Whether to warn before playing on a mobile network; this base never does. */
    public boolean showNetWarning() {
        // Always false here, so VideoView.start never aborts; the library's controller warns when
        // on a mobile network unless playing there has been allowed.
        return false;
    }

    /** Called by VideoView when the controller is set on it. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : snapshot()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** A private component only follows the player; its view is not added to the controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null && !Boolean.TRUE.equals(mControlComponents.get(component))) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    private List<IControlComponent> snapshot() {
        return new ArrayList<>(mControlComponents.keySet());
    }

    // ---- states from VideoView ----

    public void setPlayState(int playState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                removeCallbacks(mFadeOut);
                break;
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                mShowing = false;
                stopProgress();
                removeCallbacks(mFadeOut);
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void setProgress(int duration, int position) {
    }

    // ---- show / hide ----

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        for (IControlComponent component : snapshot()) {
            component.onVisibilityChanged(true, anim);
        }
        startFadeOut();
    }

    public void hide() {
        removeCallbacks(mFadeOut);
        if (!mShowing) {
            return;
        }
        mShowing = false;
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        for (IControlComponent component : snapshot()) {
            component.onVisibilityChanged(false, anim);
        }
    }

    public void startFadeOut() {
        removeCallbacks(mFadeOut);
        if (mDefaultTimeout > 0) {
            postDelayed(mFadeOut, mDefaultTimeout);
        }
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : snapshot()) {
            component.onLockStateChanged(locked);
        }
    }

    /** Back was pressed: a locked fullscreen controller keeps it; otherwise the player decides. */
    public boolean onBackPressed() {
        if (mIsLocked && mControlWrapper != null && mControlWrapper.isFullScreen()) {
            show();
            return true;
        }
        return false;
    }

    // ---- display cutout ----

    public boolean hasCutout() {
        return getCutoutHeight() > 0;
    }

    public int getCutoutHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        View decor = activity == null ? null : activity.getWindow().getDecorView();
        WindowInsets insets = decor == null ? null : decor.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Moving the player (e.g. into fullscreen) detaches and re-attaches the controller.
        if (mControlWrapper != null && mControlWrapper.isPlaying()) {
            startProgress();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopProgress();
        removeCallbacks(mFadeOut);
    }
}
