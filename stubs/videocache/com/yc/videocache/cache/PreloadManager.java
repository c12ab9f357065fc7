/*
 * Stand-in for com.yc.videocache.cache.PreloadManager: downloads videos ahead of playing them. A
 * preload task fetches the whole file over HTTP (OkHttp) into the app's cache directory, one task
 * at a time; getPlayUrl gives the local file once it is complete, else the original URL.
 */
package com.yc.videocache.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PreloadManager {

    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Call> tasks = new HashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    /** Queues the download of url unless it is cached or queued already; position is the list row. */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || tasks.containsKey(url) || cacheFile(url).isFile()) {
            return;
        }
        final Call call = client.newCall(new Request.Builder().url(url).build());
        tasks.put(url, call);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!call.isCanceled()) {
                        download(url, call);
                    }
                } finally {
                    synchronized (PreloadManager.this) {
                        if (tasks.get(url) == call) {
                            tasks.remove(url);
                        }
                    }
                }
            }
        });
    }

    public synchronized void removePreloadTask(String url) {
        Call call = tasks.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    /** The cached file's path when url has been fully downloaded, else url itself. */
    public String getPlayUrl(String url) {
        if (url == null) {
            return null;
        }
        File file = cacheFile(url);
        return file.isFile() ? file.getAbsolutePath() : url;
    }

    private void download(String url, Call call) {
        File target = cacheFile(url);
        File temp = new File(target.getPath() + ".part");
        cacheDir.mkdirs();
        Response response = null;
        OutputStream out = null;
        try {
            response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            InputStream in = response.body().byteStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            out = null;
            if (!temp.renameTo(target)) {
                temp.delete();
            }
        } catch (Exception e) {
            temp.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
                temp.delete();
            }
            if (response != null) {
                response.close();
            }
        }
    }

    private File cacheFile(String url) {
        String name;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            name = hex.toString();
        } catch (Exception e) {
            name = String.valueOf(url.hashCode());
        }
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            name += path.substring(dot);
        }
        return new File(cacheDir, name);
    }
}
