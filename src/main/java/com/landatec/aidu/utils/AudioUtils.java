package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量与音频焦点：created when a screen starts playing media; it takes the audio focus, and
 * releaseTheAudioFocus() gives it back so other apps' audio can resume.
 */
public class AudioUtils {

    private final AudioManager audioManager;
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public AudioUtils(Activity activity) {
        audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * 媒体音量最大值
     */
    public int getMediaMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置媒体音量 (0 .. getMediaMaxVolume())，不显示音量条
     */
    public void setMediaVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 释放音频焦点
     */
    public void releaseTheAudioFocus() {
        audioManager.abandonAudioFocus(focusChangeListener);
    }
}
