/*
 * Draws the overlay of one full-screen video page and turns taps into play or pause. The
 * controller hands in a ControlWrapper through attach, and the click listener set in init uses it
 * to toggle playback. onPlayStateChanged then switches between the cover image and a centred play
 * sign. The play sign is built in code during construction and the layout's own children arrive
 * later at inflation, so onFinishInflate looks up the cover then.
 */
package com.landatec.aidu.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.landatec.aidu.R;

/**
 * Overlay of one full-screen video page, added to the controller as a control component. Its
 * children come from the layout (cover iv_thumb, author and title views). The cover shows until
 * the video plays; a tap toggles play/pause and a play sign shows while paused.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView thumb;
    private ImageView playSign;
    /**
     * Null until attach is called, so a tap before that does nothing.
     */
    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
        init();
    }

    public TikTokView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        playSign = new ImageView(getContext());
        playSign.setImageResource(android.R.drawable.ic_media_play);
        playSign.setAlpha(0.8f);
        playSign.setVisibility(GONE);
        // 64dp converted to pixels, e.g. a density of 3 gives a 192 px square.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(playSign, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stays null when the layout has no iv_thumb or the view is built in code, hence the null
        // checks in onPlayStateChanged.
        thumb = findViewById(R.id.iv_thumb);
        // keep the play sign above the children from the layout
        playSign.bringToFront();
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

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle shows the cover again, so a stopped page falls back to its thumbnail.
            case VideoView.STATE_IDLE:
                if (thumb != null) {
                    thumb.setVisibility(VISIBLE);
                }
                playSign.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                if (thumb != null) {
                    thumb.setVisibility(GONE);
                }
                playSign.setVisibility(GONE);
                break;
            // Paused keeps the cover hidden, so the paused frame stays visible under the play
            // sign.
            case VideoView.STATE_PAUSED:
                if (thumb != null) {
                    thumb.setVisibility(GONE);
                }
                playSign.setVisibility(VISIBLE);
                break;
            // Any other state leaves both views as they were, so the cover stays up until playback
            // actually reaches the playing state.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
