package com.landatec.aidu.Interface;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.File;

/**
 * Click listener that plays one voice message with MediaPlayer and animates its voice icon while
 * it plays (the icon's AnimationDrawable when it has one, otherwise a blink). The static fields
 * are shared by every instance, so only one message plays at a time: a click on the playing
 * message stops it, a click on another one switches to it.
 */
public class VoiceRecordPlayClickListener implements View.OnClickListener {

    public static boolean isPlaying = false;
    public static VoiceRecordPlayClickListener currentPlayListener = null;
    /** message of the clip playing */
    public static String currentPlayUrl = null;

    private Context context;
    private String message;
    private ImageView voiceIcon;
    private String voicePath;
    private boolean isUrl;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    /**
     * @param message   identifies the clip (a click on the clip playing stops it)
     * @param voiceIcon the icon animated while playing
     * @param voicePath a local file path, or a URL when isUrl is true
     */
    public VoiceRecordPlayClickListener(Context context, String message, ImageView voiceIcon, String voicePath, boolean isUrl) {
        this.context = context;
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.voicePath = voicePath;
        this.isUrl = isUrl;
    }

    @Override
    public void onClick(View view) {
        if (isPlaying) {
            boolean same = currentPlayUrl != null && currentPlayUrl.equals(message);
            if (currentPlayListener != null) {
                currentPlayListener.stopPlayVoice();
            }
            if (same) {
                return;
            }
        }
        playVoice();
    }

    private void playVoice() {
        if (voicePath == null) {
            return;
        }
        boolean remote = isUrl && (voicePath.startsWith("http://") || voicePath.startsWith("https://"));
        if (!remote && !new File(voicePath).exists()) {
            return;
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (remote) {
                mediaPlayer.setDataSource(context, Uri.parse(voicePath));
            } else {
                mediaPlayer.setDataSource(voicePath);
            }
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            abandonFocus();
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoice();
            }
        });
        isPlaying = true;
        currentPlayUrl = message;
        currentPlayListener = this;
        mediaPlayer.start();
        startAnimation();
    }

    /** stops the clip, its animation and clears the shared state */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopAnimation();
        abandonFocus();
        isPlaying = false;
        currentPlayUrl = null;
        currentPlayListener = null;
    }

    private void abandonFocus() {
        if (audioManager != null && onAudioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        audioManager = null;
    }

    private void startAnimation() {
        if (voiceIcon == null) {
            return;
        }
        Drawable drawable = voiceIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        } else {
            AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
            blink.setDuration(500);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            voiceIcon.startAnimation(blink);
        }
    }

    private void stopAnimation() {
        if (voiceIcon == null) {
            return;
        }
        Drawable drawable = voiceIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).selectDrawable(0);
        }
        voiceIcon.clearAnimation();
    }
}
