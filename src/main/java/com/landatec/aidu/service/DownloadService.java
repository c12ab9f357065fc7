package com.landatec.aidu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.landatec.aidu.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bound service that downloads one file. The intent carries "download_url" and "fileName"; the
 * file is written to the app's external Documents directory under that name. Progress goes to the
 * OnProgressListener on the main thread as a fraction 0..1, 2f once the file is complete and -1f
 * if the download fails.
 * Unbinding cancels a download still running.
 */
public class DownloadService extends Service {

    /** the value reported when the download has finished */
    private static final float FINISHED = 2f;
    /** the value reported when the download has failed */
    private static final float FAILED = -1f;

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    /** the latest value reported, read and written on the main thread */
    private float last;
    private Call call;

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra("download_url");
        String fileName = intent.getStringExtra("fileName");
        if (url != null && fileName != null) {
            download(url, new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName));
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (call != null) {
            call.cancel();
        }
        return super.onUnbind(intent);
    }

    /**
     * Called on the main thread once the client is connected; an end (finished or failed) reported
     * before that is handed on now.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        if (last == FINISHED || last == FAILED) {
            onProgressListener.onProgress(last);
        }
    }

    private void download(final String url, final File target) {
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        LogUtils.e("DownloadService", "download failed: " + response.code());
                        report(FAILED);
                        return;
                    }
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    float lastReported = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                float fraction = (float) done / total;
                                // report whole percents only
                                if (fraction - lastReported >= 0.01f) {
                                    lastReported = fraction;
                                    report(fraction);
                                }
                            }
                        }
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                    if (part.renameTo(target)) {
                        report(FINISHED);
                    } else {
                        part.delete();
                        LogUtils.e("DownloadService", "download failed: could not rename " + part.getPath());
                        report(FAILED);
                    }
                } catch (IOException e) {
                    part.delete();
                    LogUtils.e("DownloadService", "download failed: " + e.getMessage());
                    report(FAILED);
                }
            }
        }).start();
    }

    private void report(final float fraction) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                last = fraction;
                if (onProgressListener != null) {
                    onProgressListener.onProgress(fraction);
                }
            }
        });
    }

    public interface OnProgressListener {
        void onProgress(float fraction);
    }
}
