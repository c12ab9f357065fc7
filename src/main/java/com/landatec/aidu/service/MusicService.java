/*
 * Plays audio from a URL in a bound service and reports progress to PlayBroadCastActivity through
 * its static mHandler. onCreate requests transient audio focus and creates the single MediaPlayer
 * that every other method reuses, so it must run before any playback call. playMusic resets the
 * player and prepares it asynchronously. When preparation finishes, playback starts, updateSeekBar
 * begins once-per-second progress messages and setPlayState sends what 3. Focus loss pauses
 * playback and posts a "MusicFinish" event, and regaining focus resumes only what focus loss
 * paused. Clients reach these methods through the Iservice binder returned by onBind.
 */
package com.landatec.aidu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.landatec.aidu.Interface.Iservice;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.EventBean;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

//音乐播放服务
public class MusicService extends Service {
    /**
     * The one player shared by the focus callback, the timer task and all binder calls; it is
     * released in onDestroy.
     */
    private MediaPlayer mMp;
    /**
     * Replaced together with timer on each updateSeekBar call, so only one progress task is
     * scheduled at a time.
     */
    private TimerTask timerTask;
    private Timer timer;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;//音频焦点回调
    /**
     * Set only when focus loss paused a playing track, so gaining focus does not restart a track
     * paused through pauseMusic.
     */
    private boolean mPausedByFocusLoss = false;

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made for each bind; it holds no state and forwards to this service's
        // methods.
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        // Must run before any binder call, because it creates mMp.
        setMusicListener();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AudioManager audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Gives up the focus requested in setMusicListener, passing the same listener that made
        // the request.
        audioManager.abandonAudioFocus(mAudioFocusChangeListener);
        // Cancels the progress timer before the player is released, so no further scheduled
        // position reads run.
        if (timer != null) {
            timer.cancel();
        }
        mMp.release();
        super.onDestroy();
    }


    //中断音频监听
    private void setMusicListener() {
        // 获取音频焦点事件
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            // A position above 1 ms means a track was loaded and had played.
                            // Clearing the flag here keeps a second gain from restarting it.
                            if (mPausedByFocusLoss && mMp.getCurrentPosition() > 1) {
                                mPausedByFocusLoss = false;
                                mMp.start();
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            if (mMp.isPlaying()) {
                                mMp.pause();
                                mPausedByFocusLoss = true;
                                // Posts the same event as track completion, so subscribers treat a
                                // focus-loss pause like the end of a track.
                                EventBus.getDefault().post(new EventBean("MusicFinish"));
                            }
                            break;
                    }
                }
            };
        }

        AudioManager mAudioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requested once when the service is created, not once per track.
        mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);//请求短暂的音频焦点
        mMp = new MediaPlayer();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
        mMp.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    //播放音频
    public void playMusic(String url, final PlayBroadCastActivity.MusicPrepareListener musicPrepareListener) {
        try {
            // reset returns the player to idle, so a new data source can be set even while another
            // track is playing or prepared.
            mMp.reset();
            Uri uri = Uri.parse(url);
            mMp.setDataSource(MusicService.this, uri);
            // Playback starts only in onPrepared, so this call returns before audio is ready.
            // Exceptions such as a bad URL are printed, and playback then does not begin.
            mMp.prepareAsync();
            mMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMp.start();
                    if (musicPrepareListener != null) {
                        musicPrepareListener.prepare();
                    }
                    // The progress timer starts only after preparation, because getDuration needs
                    // a prepared player.
                    updateSeekBar();
                    setPlayState();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置音频播放状态
    private void setPlayState() {
        Message message = Message.obtain();
        // what 3 carries no bundle; it only signals that playback has started.
        message.what = 3;
        PlayBroadCastActivity.mHandler.sendMessage(message);
    }

    //暂停音频
    public void pauseMusic() {
        mMp.pause();

    }

    //停止音频
    public void StopMusic() {
        mMp.stop();
    }

    //更新音频进度条
    public void updateSeekBar() {
        // Read once per track and reused in every progress and completion message.
        final int duration = mMp.getDuration();
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                int currentPosition = mMp.getCurrentPosition();
                Message message = Message.obtain();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("duration", duration);
                bundle.putInt("currentPosition", currentPosition);
                message.setData(bundle);
                PlayBroadCastActivity.mHandler.sendMessage(message);
            }
        };
        // Runs at once and then every 1000 ms on the timer thread. For a 200000 ms track this
        // sends about 200 messages, each with duration 200000 and the current position.
        timer.schedule(timerTask, 0, 1000);
        // On completion, sends what 1 with the duration, cancels the progress timer and posts
        // "MusicFinish".
        mMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Message message = Message.obtain();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("duration", duration);
                message.setData(bundle);
                PlayBroadCastActivity.mHandler.sendMessage(message);
                timerTask.cancel();
                timer.cancel();
                EventBus.getDefault().post(new EventBean("MusicFinish"));
            }
        });
    }

    //设置进度条改变后的音频播放位置
    public void seekTo(int position) {
        // Positions past the duration or exactly 0 are ignored. With a duration of 180000,
        // seekTo(90000) jumps to the midpoint, while seekTo(0) does nothing.
        if (position <= mMp.getDuration() && position != 0) {
            mMp.seekTo(position);
        }
    }

    //绑定服务接口
    private class MyBinder extends Binder implements Iservice {

        @Override
        public void callPlayMusic(String url, PlayBroadCastActivity.MusicPrepareListener musicPrepareListener) {
            playMusic(url, musicPrepareListener);
        }

        @Override
        public void callPauseMusic() {
            pauseMusic();
        }

        @Override
        public void callRePlayMusic() {
            // Resumes the current track without preparing it again and leaves mPausedByFocusLoss
            // unchanged.
            mMp.start();
        }

        @Override
        public void stopMusic() {
            StopMusic();
        }

        @Override
        public void callSeekTo(int position) {
            seekTo(position);
        }

        @Override
        public void callLastMusic(String url) {
            // Previous and next tracks go through playMusic with no prepare listener, so only the
            // handler messages report their start.
            playMusic(url, null);
        }

        @Override
        public void callNextMusic(String url) {
            playMusic(url, null);
        }

        @Override
        public MediaPlayer getMediaPlayer() {
            if (mMp != null) {
                return mMp;
            } else {
                return null;
            }

        }
    }

}
