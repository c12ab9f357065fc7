/*
 * Click handler that plays or stops one voice clip, from a URL or a local file, through a
 * MediaPlayer. Three static fields are shared by every instance, so only one clip is tracked as
 * playing at a time. A click on the clip whose message matches currentPlayUrl stops it. A click on
 * any other clip first stops the current one through currentPlayListener and then starts its own.
 * Audio focus is requested before playback and given up on stop, completion or failure, and
 * upDateProgress runs a one-second Timer whose ticks the Handler turns into progress-bar and
 * elapsed-time updates.
 */
package com.landatec.aidu.Interface;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionVoiceRecordClickListener implements View.OnClickListener {


    /**
     * Static, so these describe the single clip playing across all instances; stopPlayVoice resets
     * isPlaying and currentPlayUrl.
     */
    public static boolean isPlaying = false;
    public static QuestionVoiceRecordClickListener currentPlayListener = null;
    //当前playid
    public static String currentPlayUrl =null;

    MediaPlayer mediaPlayer=null;

    /**
     * When true, playVoice treats the path as a Uri resolved through the Context; when false, it
     * is a local file path that must exist.
     */
    boolean isUrl=false;
    String voiceBody;
    String message;
    ProgressBar progressBar;


    Context activity;
    public String currentUrl;
    private AudioManager audioManager;

    TextView tvNowTime;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper, and
     * ticks from the Timer thread update the views on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                int position =  mediaPlayer.getCurrentPosition();

                if(progressBar!=null){
                    progressBar.setMax(mediaPlayer.getDuration());
                    progressBar.setProgress(position);
                    // Minutes are not wrapped at 60: 75000 ms shows "01 : 15", and 3700000 ms
                    // shows "61 : 40".
                    tvNowTime.setText(String.format("%02d", position/(1000*60))+" : "+String.format("%02d", position/1000%60));
                    int seconds = (position / 1000) % 60;
                    Log.e("---","duar="+position+"   send="+seconds);
                }

            }


        }
    };

    /**
     * message is the identity compared against currentPlayUrl, while voiceUrl is the path actually
     * played, read as a URL or a file according to isUrl.
     */
    public QuestionVoiceRecordClickListener(Context activity,String message,ProgressBar progressBar,TextView tvNowTime,String voiceUrl,boolean isUrl) {
        this.message =message;
        this.voiceBody =voiceUrl;
        this.activity =activity;
        this.isUrl=isUrl;
        this.progressBar=progressBar;
        this.tvNowTime=tvNowTime;
    }

    /**
     * Can be called on whichever instance is current; it frees the player if one exists, clears
     * the timers, drops audio focus and resets the shared static state.
     */
    public void stopPlayVoice() {
        // stop play voice
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        stopUpdateProgress();

        if (audioManager != null && onAudioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
            audioManager = null;
        }

        isPlaying = false;
        currentPlayUrl = null;

    }

    /**
     * Resets the views to zero, so progressBar and tvNowTime must both be non-null here, unlike in
     * the Handler, which checks progressBar first.
     */
    private void stopUpdateProgress() {


        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tvNowTime.setText("00 : 00");
        progressBar.setProgress(0);
    }

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    public void playVoice(String path, boolean isUrl) {
        // Only local paths are checked for existence; a missing file returns before any state or
        // audio focus is touched.
        if (!(isUrl) && !(new File(path).exists())) {
            return;
        }
        // Request audio focus for playback

        if (onAudioFocusChangeListener == null) {
            // Kept in a field and reused because abandonAudioFocus must receive the same listener
            // object that requested focus; focus changes themselves are ignored.
            onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

                public void onAudioFocusChange(int focusChange) {
                }
            };
        }
        // The key is the message, not the path, so two clips with the same message count as the
        // same clip.
        currentPlayUrl = message;


        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Transient focus asks other audio to pause only while this short clip plays.
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mediaPlayer = new MediaPlayer();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {

            if (isUrl) {
                mediaPlayer.setDataSource(activity, Uri.parse(path));
            } else {

                    mediaPlayer.setDataSource(path);

            }
            // prepare() is synchronous and blocks the calling thread until the source is ready, so
            // a remote URL delays the click; any failure jumps to the catch block.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer mp) {

                    upDateProgress();

                }
            });

            // The player is released and nulled first, so stopPlayVoice skips its own stop and
            // release and only clears the timers, focus and shared state.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {

                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();

                    if (audioManager != null && onAudioFocusChangeListener != null) {
                        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                        audioManager = null;
                    }

                }

            });
            // These are set only after prepare succeeded. Any exception is logged and leaves
            // isPlaying false.
            isPlaying = true;
            // Recorded so that a later click on any instance can stop this one.
            currentPlayListener = this;

            mediaPlayer.start();

        } catch (Exception e) {
            // mediaPlayer was created before the try, so it is non-null here and is released along
            // with the shared state and audio focus.
            Log.e("---", "play voice failed", e);
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            currentPlayUrl = null;
            if (audioManager != null && onAudioFocusChangeListener != null) {
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                audioManager = null;
            }
        }
    }

    private void upDateProgress() {
        // Any earlier Timer is cancelled first, so repeated calls never leave two timers posting
        // ticks.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        timerTask = new TimerTask() {

            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // The first tick fires immediately and then every 1000 ms; each tick only posts message 0
        // for the Handler.
        timer.schedule(timerTask, 0, 1000);
    }


    @Override
    public void onClick(View view) {




        // Example: while clip A plays, tapping A again stops it and returns; tapping B stops A and
        // then plays B.
        if (isPlaying) {
            if (QuestionVoiceRecordClickListener.currentPlayUrl != null && QuestionVoiceRecordClickListener.currentPlayUrl.equals(message)) {
                // Uses currentPlayListener rather than this, because the playing player may belong
                // to another instance that has the same message.
                currentPlayListener.stopPlayVoice();

                return;
            }
            // stop current play and play the message
            currentPlayListener.stopPlayVoice();

        }
        playVoice(voiceBody, isUrl);
    }
}
