// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout that plays one URL through
// android.media.MediaPlayer on a TextureView, with controls built in code (back, title, lock,
// centre start button, bottom bar with play/pause, times, seek bar and fullscreen button), a cover
// view, touch gestures (double tap toggles play, drags seek / change volume / brightness) and window
// fullscreen (the player moves into the activity's content view). A subclass whose getLayoutId()
// returns a layout gets that layout (placed beneath the video) instead of the built-in controls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * Each view owns its own android.media.MediaPlayer. The library instead routes playback through a
 * shared GSYVideoManager and, by default, an IJKPlayer kernel.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * The library also has CURRENT_STATE_PLAYING_BUFFERING_START, numbered 3, which it enters
     * while playback stalls for data. This class has no such state and stays in PLAYING while it
     * buffers.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Set by touchSurfaceMoveFullLogic: what the current drag changes. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected String mUrl;
    protected String mTitle;
    /**
     * This flag is only stored, and nothing here caches the stream. With it set, the library plays
     * through a local cache proxy that saves the video as it plays.
     */
    protected boolean mCacheWithPlay;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mSeekOnStart = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    /**
     * This field, mLockLand, mAutoFullWithSize and mShowFullAnimation are only stored and never
     * read here. In the library they control, in order: sensor rotation while in fullscreen,
     * locking fullscreen to landscape, choosing the fullscreen orientation from the video's size,
     * and animating the switch into fullscreen. None of that happens in this class.
     */
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowPauseCover = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected int mBufferPoint;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected MediaPlayer mMediaPlayer;
    protected final TextureView mTextureView;
    protected final FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected final TextView mBackButton;
    protected final TextView mTitleTextView;
    protected final TextView mStartButton;
    protected final TextView mLockScreen;
    protected final TextView mFullscreenButton;
    protected final TextView mCurrentTimeTextView;
    protected final TextView mTotalTimeTextView;
    protected final SeekBar mProgressBar;
    protected final LinearLayout mTopContainer;
    protected final LinearLayout mBottomContainer;
    protected final boolean mCustomLayout;

    private Surface mSurface;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private float mDownX;
    private float mDownY;
    private boolean mMoveDecided;
    private int mDownPosition;
    private int mSeekTimePosition = -1;
    private int mDownVolume;
    private float mDownBrightness;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
                int position = mMediaPlayer.getCurrentPosition();
                int duration = mMediaPlayer.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                if (mSeekTimePosition < 0) {
                    mProgressBar.setProgress(progress);
                }
                mProgressBar.setSecondaryProgress(mBufferPoint);
                mCurrentTimeTextView.setText(formatTime(position));
                mTotalTimeTextView.setText(formatTime(duration));
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, mBufferPoint, position, duration);
                }
                mHandler.postDelayed(this, 300);
            }
        }
    };

    private final Runnable mHideControls = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = dp(8);
        LayoutParams match = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, match);

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer.setBackgroundColor(0x66000000);
        mBackButton = controlText(context, "\u2190", 20);
        mBackButton.setPadding(pad, pad, pad, pad);
        mTitleTextView = controlText(context, "", 15);
        mTitleTextView.setSingleLine(true);
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mStartButton = controlText(context, "\u25B6", 40);
        mLockScreen = controlText(context, "\uD83D\uDD13", 20);
        mLockScreen.setPadding(pad, pad, pad, pad);

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x66000000);
        mBottomContainer.setPadding(pad, 0, pad, 0);
        mCurrentTimeTextView = controlText(context, "00:00", 12);
        mTotalTimeTextView = controlText(context, "00:00", 12);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mFullscreenButton = controlText(context, "\u26F6", 20);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        mBottomContainer.addView(mCurrentTimeTextView);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBottomContainer.addView(mTotalTimeTextView);
        mBottomContainer.addView(mFullscreenButton);

        int layoutId = getLayoutId();
        mCustomLayout = layoutId != 0;
        if (mCustomLayout) {
            // The subclass's layout goes beneath the video and cover, in place of the built-in controls.
            View custom = LayoutInflater.from(context).inflate(layoutId, this, false);
            addView(custom, 0);
        } else {
            addView(mTopContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            addView(mStartButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(mLockScreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            addView(mBottomContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitWindowFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitWindowFullscreen();
                } else {
                    Activity activity = scanForActivity(getContext());
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setText(mLockCurScreen ? "\uD83D\uDD12" : "\uD83D\uDD13");
                setControlsVisible(true);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    mCurrentTimeTextView.setText(formatTime((int) ((long) mMediaPlayer.getDuration() * progress / 100)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekTimePosition = 0;
                mHandler.removeCallbacks(mHideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekTimePosition = -1;
                if (mMediaPlayer != null && isInPlaybackState()) {
                    mMediaPlayer.seekTo((int) ((long) mMediaPlayer.getDuration() * seekBar.getProgress() / 100));
                }
                scheduleHideControls();
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mLockCurScreen) {
                    touchDoubleUp();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean visible = mCustomLayout ? false : mBottomContainer.getVisibility() == VISIBLE;
                setControlsVisible(!visible);
                return true;
            }
        });
        updateUi();
    }

    private TextView controlText(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The layout shown over the video instead of the built-in controls; 0 keeps the built-in ones. */
    public int getLayoutId() {
        // The library's version returns the layout resource that holds its standard controls. Here
        // it returns 0, so the constructor, which reads this value once, builds the controls in
        // code.
        return 0;
    }

    // ---- set-up and options ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mMediaPlayer != null) {
            release();
        }
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title == null ? "" : title);
        mCurrentState = CURRENT_STATE_NORMAL;
        updateUi();
        return url != null && url.length() > 0;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateUi();
    }

    public void setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /** Playback starts from this position (ms) once prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** The player now showing; window fullscreen moves this same view, so it is always this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // While fullscreen is showing, the library returns the separate player it created for
        // fullscreen, not this one.
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- playback ----

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            prepareVideo();
        }
    }

    protected void prepareVideo() {
        if (mUrl == null || mUrl.length() == 0) {
            return;
        }
        GSYVideoManager.setPlaying(this);
        releasePlayer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mMediaPlayer = new MediaPlayer();
        mBufferPoint = 0;
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
        } catch (Exception e) {
            onError();
            return;
        }
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mSeekOnStart > 0) {
                    mp.seekTo((int) mSeekOnStart);
                    mSeekOnStart = 0;
                }
                mp.start();
                mCurrentState = CURRENT_STATE_PLAYING;
                updateUi();
                startProgress();
                scheduleHideControls();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                mHandler.removeCallbacks(mProgressTask);
                mProgressBar.setProgress(100);
                updateUi();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                StandardGSYVideoPlayer.this.onError();
                return true;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPoint = percent;
            }
        });
        mCurrentState = CURRENT_STATE_PREPAREING;
        updateUi();
        mMediaPlayer.prepareAsync();
    }

    private void onError() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_ERROR;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    private boolean isInPlaybackState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
    }

    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            mHandler.removeCallbacks(mProgressTask);
            updateUi();
        }
    }

    /** Resumes a paused video; with seek it first seeks back to where it was paused. */
    public void onVideoResume(boolean seek) {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            if (seek) {
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition());
            }
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            updateUi();
            startProgress();
        }
    }

    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        updateUi();
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /** Back to the state before playing: cover, start button and controls showing. */
    public void initUIState() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(formatTime(0));
        mTotalTimeTextView.setText(formatTime(0));
        updateUi();
    }

    private void startProgress() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    // ---- UI ----

    protected void updateUi() {
        boolean showCover = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_ERROR
                || (mCurrentState == CURRENT_STATE_PAUSE && mShowPauseCover);
        mThumbImageViewLayout.setVisibility(showCover ? VISIBLE : GONE);
        mStartButton.setText(mCurrentState == CURRENT_STATE_PLAYING ? "\u275A\u275A"
                : mCurrentState == CURRENT_STATE_ERROR ? "\u21BB" : "\u25B6");
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING || mLockCurScreen ? GONE : VISIBLE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        mFullscreenButton.setText(mIfCurrentIsFullscreen ? "\u2715" : "\u26F6");
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            setControlsVisible(true);
        }
    }

    private void setControlsVisible(boolean visible) {
        int v = visible && !mLockCurScreen ? VISIBLE : GONE;
        mTopContainer.setVisibility(v);
        mBottomContainer.setVisibility(v);
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            mStartButton.setVisibility(v);
        }
        mLockScreen.setVisibility(visible && mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        if (visible) {
            scheduleHideControls();
        }
    }

    private void scheduleHideControls() {
        mHandler.removeCallbacks(mHideControls);
        mHandler.postDelayed(mHideControls, 2500);
    }

    private static String formatTime(int ms) {
        int total = Math.max(0, ms / 1000);
        int h = total / 3600;
        int m = (total % 3600) / 60;
        int s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (!mIsTouchWiget || mLockCurScreen) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMoveDecided = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (!mMoveDecided) {
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    if (absDeltaX > dp(20) || absDeltaY > dp(20)) {
                        mMoveDecided = true;
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && mMediaPlayer != null && isInPlaybackState() && mSeekTimePosition >= 0) {
                    mMediaPlayer.seekTo(mSeekTimePosition);
                }
                mSeekTimePosition = -1;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Decides what a drag changes: mostly sideways seeks, up/down on the left half changes brightness, on the right half volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = mMediaPlayer != null && isInPlaybackState();
            if (mChangePosition) {
                mDownPosition = mMediaPlayer.getCurrentPosition();
            }
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
            Activity activity = scanForActivity(getContext());
            mDownBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
            if (mDownBrightness < 0) {
                mDownBrightness = 0.5f;
            }
        } else {
            mChangeVolume = true;
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mDownVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (mChangePosition && mMediaPlayer != null) {
            int duration = mMediaPlayer.getDuration();
            mSeekTimePosition = (int) Math.max(0, Math.min(duration, mDownPosition + deltaX * duration / width));
            mCurrentTimeTextView.setText(formatTime(mSeekTimePosition));
            if (duration > 0) {
                mProgressBar.setProgress((int) (mSeekTimePosition * 100L / duration));
            }
        } else if (mChangeVolume) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = (int) (mDownVolume - deltaY * 3 * max / height);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            }
        } else if (mBrightness) {
            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, mDownBrightness - deltaY * 3 / height));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /** Double tap: play or pause. */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    // ---- fullscreen ----

    /**
     * Moves this player over the whole activity window, optionally hiding the action bar and status bar,
     * and returns it.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This moves this same view into the content view and returns it. The library's version
        // creates a new player of the same class with the fullscreen flag set, hands playback to
        // it, adds it to the window and returns that new player.
        Activity activity = scanForActivity(context);
        if (activity == null || mIfCurrentIsFullscreen) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            mSmallParent = (ViewGroup) getParent();
            mSmallIndex = mSmallParent.indexOfChild(this);
            mSmallParams = getLayoutParams();
            mSmallParent.removeView(this);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHidActionBar = actionBar;
        mHidStatusBar = statusBar;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.setFullscreen(this);
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    /** Puts the player back where it was before window fullscreen. */
    public void quitWindowFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mSmallParent != null) {
            int index = Math.min(mSmallIndex, mSmallParent.getChildCount());
            if (mSmallParams != null) {
                mSmallParent.addView(this, index, mSmallParams);
            } else {
                mSmallParent.addView(this, index);
            }
        }
        if (activity != null) {
            if (mHidActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
            if (mHidStatusBar) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        GSYVideoManager.setFullscreen(null);
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Follows a rotation: landscape enters window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            quitWindowFullscreen();
        }
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- surface ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        mSurface = new Surface(st);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
