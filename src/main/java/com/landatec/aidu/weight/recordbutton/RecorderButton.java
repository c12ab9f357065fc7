/*
 * A touch-driven recorder in which onTouchEvent runs the cycle: ACTION_DOWN calls startRecord,
 * moves toggle the cancel flag, and UP or CANCEL calls finishRecord, with a main-thread timer and
 * detaching from the window as the two other ways to finish. isRecording is the shared gate: it
 * turns true only after MediaRecorder has started, and every finishing path checks it first, so
 * finishRecord never runs against a null recorder. The recorder, the file path and the start time
 * belong to one press only.
 */
package com.landatec.aidu.weight.recordbutton;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.landatec.aidu.Interface.CheckRecordPermissionListener;
import com.landatec.aidu.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * Press-and-hold voice button. While held it records with MediaRecorder into the app cache;
 * releasing sends (path, length in whole seconds) to the OnFinishedRecordListener. Sliding the
 * finger up out of the button and releasing cancels; a recording under one second is dropped.
 * Recording stops by itself at the maximum time. Without the RECORD_AUDIO permission a press
 * only asks the CheckRecordPermissionListener to request it.
 */
public class RecorderButton extends AppCompatButton {

    private static final int MIN_TIME = 1000;
    /**
     * Milliseconds; read when recording starts, so setMaxTime affects only the next press.
     */
    private int maxTime = 60000;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private boolean isRecording;
    private boolean isCancel;
    /**
     * Bound to the main looper, so the max-time runnable runs on the same thread as the touch
     * handling.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnFinishedRecordListener finishedListener;
    private CheckRecordPermissionListener permissionListener;

    /**
     * Finishes as a send, not a cancel; the isRecording check makes a run after the recording has
     * ended do nothing.
     */
    private final Runnable maxTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                finishRecord(false);
            }
        }
    };

    public RecorderButton(Context context) {
        super(context);
        init();
    }

    public RecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setText("按住 说话");
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    public void setCheckRecordPermissionListener(CheckRecordPermissionListener listener) {
        this.permissionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (permissionListener != null) {
                        permissionListener.checkRecordPermission();
                    }
                    // Returning true claims the gesture, but with isRecording still false the
                    // later MOVE and UP events do nothing.
                    return true;
                }
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // The cancel zone starts half the button's height above its top edge: for a
                    // 100 px button, y = -60 counts as out and y = -30 still sends.
                    boolean out = event.getY() < -getHeight() / 2f;
                    // The label is rewritten only when the finger changes zone.
                    if (out != isCancel) {
                        isCancel = out;
                        setText(isCancel ? "松开手指，取消发送" : "松开 结束");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    // A system ACTION_CANCEL always discards the recording, wherever the finger
                    // is.
                    finishRecord(isCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return true;
    }

    private void startRecord() {
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp names each press's .amr file in cache/voice.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            ToastUtil.show("录音失败，请检查录音权限");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        isRecording = true;
        isCancel = false;
        setPressed(true);
        setText("松开 结束");
        // Posted only after start succeeded and removed first thing in finishRecord, so at most
        // one timer belongs to a recording.
        handler.postDelayed(maxTimeRunnable, maxTime);
    }

    private void finishRecord(boolean cancel) {
        handler.removeCallbacks(maxTimeRunnable);
        isRecording = false;
        setPressed(false);
        setText("按住 说话");
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        // MediaRecorder.stop throws when no valid audio was captured; the file is then deleted,
        // just as for a cancel.
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        File file = new File(filePath);
        if (cancel || !stopped) {
            file.delete();
            return;
        }
        if (duration < MIN_TIME) {
            file.delete();
            ToastUtil.show("录音时间太短");
            return;
        }
        if (finishedListener != null) {
            // The length is rounded to whole seconds: 1499 ms sends "1", 1500 ms sends "2", and a
            // full 60000 ms sends "60".
            finishedListener.onFinishedRecord(filePath, String.valueOf(Math.round(duration / 1000f)));
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window mid-recording discards the file instead of sending it.
        if (isRecording) {
            finishRecord(true);
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, String time);
    }
}
