/*
 * Copies each queued video's audio and video samples, unchanged, into a new MP4 under the cache
 * directory, on a worker thread. Results reach the TransCallback on the main thread. addMedia
 * queues videos, and transcode takes the whole queue as one job and starts the thread. remux
 * copies one video at a time, and cancel sets a flag that both the job loop and remux read. init
 * must run before transcode, because remux reads the context.
 */
package com.landatec.aidu.aliyun;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked videos for upload on a worker thread: each video's audio and video tracks are
 * copied into a fresh MP4 in the app cache (MediaExtractor → MediaMuxer, streams kept as they
 * are). The TransCallback hears the progress in percent over all videos, the list of results
 * (MediaInfo.outputPath set) or the error, and the end of a cancel, on the main thread.
 */
public class Transcoder {

    public static final int ERROR_IO = -1;
    public static final int ERROR_NO_TRACK = -2;

    private Context context;
    private TransCallback transCallback;
    private final List<MediaInfo> mediaInfos = new ArrayList<>();
    /**
     * Written by cancel on the caller's thread and read on the worker between samples, hence
     * volatile. transcode clears it, so a cancel made while no job runs has no effect.
     */
    private volatile boolean cancelled;
    private Thread worker;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTransCallback(TransCallback transCallback) {
        this.transCallback = transCallback;
    }

    /** adds a video to the next job */
    public void addMedia(MediaInfo mediaInfo) {
        mediaInfos.add(mediaInfo);
    }

    /** starts the job on the videos added so far; they are taken out of the queue */
    public void transcode(AlivcEditInputParam param) {
        // Copying and clearing first lets videos be queued for a later job while this one runs. An
        // empty queue still ends in progress 100 and onComplete with an empty list.
        final List<MediaInfo> job = new ArrayList<>(mediaInfos);
        mediaInfos.clear();
        cancelled = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < job.size(); i++) {
                        MediaInfo info = job.get(i);
                        info.outputPath = remux(info.filePath, i, job.size());
                        // Checked after each video. remux returns null when cancelled, so that
                        // video's outputPath becomes null and onComplete is not posted.
                        if (cancelled) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    transCallback.onCancelComplete();
                                }
                            });
                            return;
                        }
                    }
                    postProgress(100);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            transCallback.onComplete(job);
                        }
                    });
                } catch (final TranscodeException e) {
                    // The first failing video ends the job. Earlier videos keep their outputPath,
                    // but onComplete is not posted.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            transCallback.onError(e, e.code);
                        }
                    });
                }
            }
        }, "Transcoder");
        worker.start();
    }

    /** stops a running job; onCancelComplete follows */
    public void cancel() {
        cancelled = true;
    }

    private String remux(String input, int index, int count) throws TranscodeException {
        File dir = new File(context.getCacheDir(), "transcode");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File output = new File(dir, System.currentTimeMillis() + "_" + index + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(input);
            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            long durationUs = 0;
            // At least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE among the kept tracks.
            int maxInputSize = 1024 * 1024;
            boolean hasTrack = false;
            for (int t = 0; t < trackCount; t++) {
                MediaFormat format = extractor.getTrackFormat(t);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // -1 marks a track that is neither audio nor video; such tracks are not selected
                // and write nothing.
                trackMap[t] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(t);
                    trackMap[t] = muxer.addTrack(format);
                    hasTrack = true;
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // Progress is measured against the longest kept track. If no track states
                        // a duration, this stays 0 and no progress is posted for this video.
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInputSize = Math.max(maxInputSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            // This exception is not caught by the IOException and RuntimeException handler below,
            // so it reaches transcode as ERROR_NO_TRACK.
            if (!hasTrack) {
                throw new TranscodeException("no audio or video track in " + input, ERROR_NO_TRACK);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int lastPercent = -1;
            while (!cancelled) {
                bufferInfo.offset = 0;
                bufferInfo.size = extractor.readSampleData(buffer, 0);
                if (bufferInfo.size < 0) {
                    break;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag is carried over, as the muxer's key-frame flag.
                bufferInfo.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, bufferInfo);
                }
                if (durationUs > 0 && transCallback != null) {
                    // Example: for the second of three videos (index 1), a sample halfway through
                    // gives (1 + 0.5) * 100 / 3 = 50. The min keeps samples past the stated
                    // duration from counting for more than the whole video.
                    float inVideo = Math.min(1f, (float) bufferInfo.presentationTimeUs / durationUs);
                    int percent = (int) ((index + inVideo) * 100 / count);
                    // Posts only when the whole percent changes and stays below 100. That way 100
                    // is posted once, by transcode, after the last video.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        postProgress(percent);
                    }
                }
                extractor.advance();
            }
            // The partial file is deleted and null returned without stopping the muxer; finally
            // still releases it.
            if (cancelled) {
                output.delete();
                return null;
            }
            muxer.stop();
            return output.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            // Any extractor or muxer failure deletes the partial file and becomes ERROR_IO,
            // carrying the original message.
            output.delete();
            throw new TranscodeException(e.getMessage(), ERROR_IO);
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // already failed
                }
            }
        }
    }

    private void postProgress(final int percent) {
        post(new Runnable() {
            @Override
            public void run() {
                transCallback.onProgress(percent);
            }
        });
    }

    /** runs a callback on the main thread when a callback is set */
    private void post(final Runnable callback) {
        // The callback is checked on the worker when posting, but runs later on the main thread.
        // Events posted while it is null are dropped, so set it before transcode.
        if (transCallback != null) {
            mainHandler.post(callback);
        }
    }

    private static class TranscodeException extends Exception {
        final int code;

        TranscodeException(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    public interface TransCallback {
        void onError(Throwable e, int errorCode);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> resultVideos);

        void onCancelComplete();
    }
}
