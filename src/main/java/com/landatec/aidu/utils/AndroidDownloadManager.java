/*
 * Downloads one URL to a file in the app's downloads folder and reports the outcome. download()
 * calls onPrepare on the caller's thread, picks the folder, then starts a worker thread that runs
 * save(). The result is posted to the main looper. Success calls onSuccess with the file's
 * absolute path. Failure first removes the partial file, then calls onFailed with the thrown
 * exception. One OkHttpClient is shared by every instance.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：把 url 下载到应用的 Downloads 目录 (getExternalFilesDir(DIRECTORY_DOWNLOADS))，文件名取
 * url 的最后一段 (PDFUtil.parseName)。The download runs on a worker thread; the listener is
 * called on the main thread.
 */
public class AndroidDownloadManager {

    /**
     * Static so that all downloads share one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Activity activity;
    private final String url;
    private final String name;
    private AndroidDownloadManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        // The name is worked out once here, so every download() of this instance writes to the
        // same file name.
        this.name = PDFUtil.parseName(url);
    }

    /**
     * Returns this so calls can chain, as in new AndroidDownloadManager(activity,
     * url).setListener(l).download().
     */
    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 开始下载
     */
    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the fallback is
        // a Downloads folder inside internal storage.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        final File target = new File(dir, name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(target);
                    // The listener is read when the post runs on the main thread, so the one set
                    // at that moment receives the result.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(target.getAbsolutePath());
                            }
                        }
                    });
                } catch (final Exception e) {
                    // A partial file must not pass for a finished download later.
                    target.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailed(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void save(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        try {
            // A non-2xx status or a missing body becomes an IOException such as "HTTP 404", which
            // download() reports through onFailed.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            // Opening the stream truncates any earlier file of the same name.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            // Closing the response also releases the body stream and its connection, even when the
            // copy throws.
            response.close();
        }
    }

    public interface AndroidDownloadManagerListener {
        void onPrepare();

        void onSuccess(String path);

        void onFailed(Throwable throwable);
    }
}
