/*
 * Contract for audio playback: callers pass a URL to play, previous or next (only play takes a
 * prepare listener), and can then pause, resume, seek in milliseconds, stop, or reach the
 * MediaPlayer directly.
 */
package com.landatec.aidu.Interface;

import android.media.MediaPlayer;

import com.landatec.aidu.PlayBroadCastActivity;

/**
 *
 * 播放音频的接口
 */
public interface Iservice {


    /*
        上一首
     */
    void callLastMusic(String musicUrl);

    /*
        下一首
     */
    void  callNextMusic(String musicUrl);

    /*
        播放
     */
    void callPlayMusic(String musicUrl, PlayBroadCastActivity.MusicPrepareListener musicPrepareListener);

    /*
    暂停
     */
    void  callPauseMusic();

    /*
    再播放
     */
    void callRePlayMusic();

    /**
     * Takes no URL, unlike the calls that start playback.
     */
    void  stopMusic();


    /*
        进度跳转
     */
    void  callSeekTo(int  msec);
    /*
        返回MediaPlayer
     */

    MediaPlayer getMediaPlayer();


}
