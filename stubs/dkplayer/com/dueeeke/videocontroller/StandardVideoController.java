// Stand-in for DKVideoPlayer 3.x StandardVideoController: a controller built in code with a loading
// spinner and a centre play/pause button; a tap shows or hides it with its components, a double tap
// plays or pauses.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Lays a loading spinner and a centre play/pause button over the video; play states set their
 * visibility and glyph, the button toggles playback, and hiding the controller hides the button
 * only while playing.
 */
public class StandardVideoController extends BaseVideoController {
    private final ProgressBar mLoadingProgress;
    private final TextView mPlayButton;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        mLoadingProgress = new ProgressBar(context);
        mLoadingProgress.setVisibility(GONE);
        addView(mLoadingProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPlayButton = new TextView(context);
        mPlayButton.setTextColor(Color.WHITE);
        mPlayButton.setTextSize(40);
        mPlayButton.setText("\u25B6");
        mPlayButton.setVisibility(GONE);
        addView(mPlayButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Returns 0, so nothing is inflated; the library's controller inflates its own layout
        // here.
        return 0;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        mLoadingProgress.setVisibility(playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING
                ? VISIBLE : GONE);
        mPlayButton.setText(playState == VideoView.STATE_PLAYING ? "\u275A\u275A" : "\u25B6");
        if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED
                || playState == VideoView.STATE_ERROR || playState == VideoView.STATE_START_ABORT) {
            mPlayButton.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            mPlayButton.setVisibility(GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        mPlayButton.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        if (mControlWrapper != null && mControlWrapper.isPlaying()) {
            mPlayButton.setVisibility(GONE);
        }
    }
}
