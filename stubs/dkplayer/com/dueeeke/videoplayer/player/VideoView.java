// Stand-in for DKVideoPlayer 3.x VideoView: a FrameLayout that plays one URL through
// android.media.MediaPlayer into a render view from its RenderViewFactory, with an optional
// controller laid over it. It reports play states (STATE_*) and player states (PLAYER_*) to its
// controller and state listeners; fullscreen moves the player into the activity's decor view.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderViewFactory;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays mUrl through a MediaPlayer created afresh on each start from idle, aborted, error or
 * completed, and draws into a render view from the factory, which gets its surface through
 * mPlayerBridge. Every play state and player state goes first to the controller, then to a copy of
 * the listener list. The MediaPlayer callbacks drive the states: preparing, then prepared and
 * playing, buffering and buffered, completed or error. mCurrentPosition keeps the last read
 * position, and the next prepare seeks back to it; setUrl, release and completion reset it to 0.
 * Fullscreen moves mPlayerContainer, which holds the render view and the controller, into the
 * decor view.
 */
public class VideoView extends FrameLayout {
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** Told of play state and player state changes. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** An OnStateChangeListener whose methods do nothing until overridden. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final FrameLayout mPlayerContainer;
    private MediaPlayer mMediaPlayer;
    private final AbstractPlayer mPlayerBridge = new AbstractPlayer() {
        @Override
        public void setSurface(Surface surface) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(surface);
            }
        }
    };
    private RenderViewFactory mRenderViewFactory = TextureRenderViewFactory.create();
    private IRenderView mRenderView;
    private BaseVideoController mVideoController;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private boolean mLooping;
    private boolean mMute;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private int mBufferedPercentage;
    private long mCurrentPosition;
    private int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    private boolean mFullScreen;
    private int mSavedSystemUiVisibility;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        // attrs only reach FrameLayout; the library's VideoView also reads its own XML attributes,
        // such as looping and scale type.
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- set-up ----

    public void setUrl(String url) {
        mUrl = url;
        mCurrentPosition = 0;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setRenderViewFactory(RenderViewFactory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("RenderViewFactory can not be null!");
        }
        mRenderViewFactory = factory;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setMute(boolean isMute) {
        mMute = isMute;
        applyVolume();
    }

    public boolean isMute() {
        return mMute;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            if (mMute) {
                mMediaPlayer.setVolume(0f, 0f);
            } else {
                mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            }
        }
    }

    /** setOnStateChangeListener replaces all listeners with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.clear();
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    // ---- playback ----

    public void start() {
        // No audio focus is requested here, unlike the library's VideoView, which asks for it
        // before playing unless that is turned off.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT
                || mCurrentPlayState == STATE_ERROR || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            if (mVideoController != null && mVideoController.showNetWarning()) {
                setPlayState(STATE_START_ABORT);
                return;
            }
            startPrepare();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
        setKeepScreenOn(true);
    }

    private void startPrepare() {
        if (mUrl == null || mUrl.length() == 0) {
            return;
        }
        releasePlayer();
        // The decoder is always android.media.MediaPlayer; the library picks one through a player
        // factory.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        applyVolume();
        addRenderView();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setPlayState(STATE_PREPARED);
                if (mCurrentPosition > 0) {
                    mp.seekTo((int) mCurrentPosition);
                }
                mp.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setKeepScreenOn(false);
                mCurrentPosition = 0;
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setKeepScreenOn(false);
                setPlayState(STATE_ERROR);
                return true;
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setPlayState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setPlayState(STATE_BUFFERED);
                }
                return false;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferedPercentage = percent;
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mRenderView != null) {
                    mRenderView.setScaleType(mScreenScaleType);
                    mRenderView.setVideoSize(width, height);
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        mMediaPlayer.prepareAsync();
    }

    private void addRenderView() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.attachToPlayer(mPlayerBridge);
        mPlayerContainer.addView(mRenderView.getView(), 0,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    /** Stops playback, frees the MediaPlayer and the render view, and returns to STATE_IDLE. */
    public void release() {
        // No progress is saved here; the library's release can hand the position to a progress
        // manager when one is set.
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        releasePlayer();
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mBufferedPercentage = 0;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_START_ABORT;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mBufferedPercentage : 0;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    // ---- fullscreen ----

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Moves the player over the whole window and hides the system bars. */
    public void startFullScreen() {
        if (mFullScreen) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mFullScreen = true;
        mSavedSystemUiVisibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        removeView(mPlayerContainer);
        decor.addView(mPlayerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the player back into this view and restores the system bars. */
    public void stopFullScreen() {
        if (!mFullScreen) {
            return;
        }
        mFullScreen = false;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (mPlayerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        }
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(mSavedSystemUiVisibility);
        }
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    /** Back: the controller may keep it; in fullscreen it leaves fullscreen. True when handled. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mFullScreen) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            stopFullScreen();
            return true;
        }
        return false;
    }
}
