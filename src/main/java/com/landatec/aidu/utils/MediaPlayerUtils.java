/*
 * Plays one audio URI at a time through MediaPlayer and mirrors playback into a caller-supplied
 * progress bar, elapsed-time label and play-state icon. For the recorded currentPlayUrl, playVoice
 * pauses or resumes the live player. Any other call resets the previously bound views, takes
 * transient audio focus and starts a fresh player. upDateProgress runs a Timer that posts message
 * 0 each second to the Handler, which copies position and duration into the bound views. The
 * static isPlaying, currentPlayUrl and currentPlayListener are shared by every instance;
 * stopPlayVoice, completion and release tear down the player, timer and focus.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landatec.aidu.R;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerUtils {

    Context activity;
   public static boolean isPlaying = false;
    MediaPlayer mediaPlayer = null;
    ProgressBar progressBar;
    TextView tvNowTime;
    ImageView imgPlayState;
    /**
     * URI of the current track; playVoice compares against it to choose between toggling and
     * starting anew. Cleared on stop and on completion.
     */
    public   static  String  currentPlayUrl = null;
    /**
     * Set to the instance that last started playback, so other code can reach the active player.
     */
    public   static  MediaPlayerUtils currentPlayListener  = null;
    private static MediaPlayerUtils mediaPlayerUtils;
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    private AudioManager audioManager;
    private   Timer timer;
    private   TimerTask timerTask;
    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created this object; message 0 is the once-per-second progress tick.
     */
    Handler  handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int  position =  mediaPlayer.getCurrentPosition();
                if (progressBar != null) {
                    progressBar.setMax(mediaPlayer.getDuration());
                    progressBar.setProgress(position);
                    // Minutes and seconds from milliseconds: position 125000 gives 125000/60000 =
                    // 2 and (125000/1000)%60 = 5, shown as "02 : 05".
                    tvNowTime.setText(String.format("%02d",position/60000)+ " : " + String.format("%02d",(position/1000 )%60));
                    Log.e("---","duar="+position+"   send="+(position/1000 )%60);
                }

            }
        }
    };
    public MediaPlayerUtils(Context activity) {

        this.activity = activity ;
    }

    /**
     * Each call builds a new instance and stores it in mediaPlayerUtils; earlier instances keep
     * their own player.
     */
    public synchronized static MediaPlayerUtils getInstance(Context activity ) {
        mediaPlayerUtils = new MediaPlayerUtils(activity);
        return mediaPlayerUtils;
    }

    /**
     * Stops and frees the player, ends progress updates, clears the shared static state and
     * returns audio focus; stopUpdateProgress resets the views to 00 : 00 and zero.
     */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopUpdateProgress();
        isPlaying = false;
        currentPlayUrl = null;
        if (audioManager != null && onAudioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
            audioManager = null;
        }
    }
    /**
     * Cancelling both the task and the timer ends the ticks; tvNowTime and progressBar must
     * already have been bound by playVoice.
     */
    private void stopUpdateProgress(){
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        tvNowTime.setText("00 : 00");
        progressBar.setProgress(0);
    }

    public void playVoice(String  filePath, ProgressBar progressBar, TextView tvNowTime, ImageView imgPlayState) {
        // Same track while playing: pause and show the static icon rather than restarting from the
        // beginning.
        if (currentPlayUrl == filePath) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                Glide.with(activity).load(R.mipmap.icon_wall_bulletin).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgPlayState);
                return;
            }

        }
        // Same track with a paused player: resume, and swap in the playing animation, looped for
        // as long as it is shown.
        if (currentPlayUrl == filePath && mediaPlayer != null && !mediaPlayer.isPlaying()){
            Glide.with(activity).load(R.mipmap.icon_video_playing)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                GifDrawable drawable = (GifDrawable) resource;
                                drawable.setLoopCount( GifDrawable.LOOP_FOREVER);//放几轮
                            }
                            return false;
                        }
                    }).into(imgPlayState);
            mediaPlayer.start();
            return;
        }
        // Starting a different track: the views bound for the previous track are reset to zero and
        // the static icon before the new ones replace them.
        if (this.progressBar != null){
            this.progressBar.setProgress(0);
        }
        if (this.tvNowTime != null){
            this.tvNowTime.setText("00："+"00");
        }
        if (this.imgPlayState != null) {
            Glide.with(activity).load(R.mipmap.icon_wall_bulletin).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.imgPlayState);
        }


        this.progressBar = progressBar;
        this.tvNowTime = tvNowTime;
        this.imgPlayState = imgPlayState;

        // The focus listener is created once per instance, so stopPlayVoice abandons focus with
        // the same object that requested it; focus changes are ignored.
        if (onAudioFocusChangeListener == null) {
            onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
        }
        //获取音频管理服务
         audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Transient focus on the music stream, released in stopPlayVoice.
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Any earlier player is released, so each start uses a new MediaPlayer in the idle state
        // that setDataSource requires.
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null ;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // prepare() is synchronous, so start() follows it directly. A bad URI or unreadable source
        // can throw here; the exception is only printed, and isPlaying and currentPlayListener
        // stay unchanged.
        try {
            mediaPlayer.setDataSource(activity, Uri.parse(filePath));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    currentPlayUrl = filePath;
                    upDateProgress();
                    Glide.with(activity).load(R.mipmap.icon_video_playing)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                GifDrawable drawable = (GifDrawable) resource;
                                drawable.setLoopCount( GifDrawable.LOOP_FOREVER);//放几轮
                            }
                            return false;
                        }
                    }).into(imgPlayState);
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    Glide.with(activity).load(R.mipmap.icon_wall_bulletin).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgPlayState);
                    // The player is released and set to null before stopPlayVoice, so
                    // stopPlayVoice skips stop() on the released player and only resets progress
                    // and state and gives up the focus requested in playVoice.
                    currentPlayUrl = null;
                    isPlaying = false;
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();




                }
            });
            // Reached only after setDataSource and prepare succeed; marks this instance as the
            // active player before starting.
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Any earlier task and timer are cancelled first so only one timer posts to the handler; the
     * first tick fires at once, then every 1000 ms.
     */
    private  void  upDateProgress(){
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask  = new TimerTask() {
            @Override
            public void run() {
                if (handler != null){
                    handler.sendEmptyMessage(0);
                }

            }
        };
        timer.schedule(timerTask,0,1000);
    }

    /**
     * Nulling the handler makes later timer ticks send nothing. The timer is cancelled here too.
     */
    public void release() {
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (handler != null){
            // removeMessages(0) drops ticks already queued, which would otherwise read the player
            // after it is released.
            handler.removeMessages(0);
            handler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Pauses only a running player; unlike stopPlayVoice it keeps the shared state and the
     * progress timer.
     */
    public  void Pause(){
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
    }

}
