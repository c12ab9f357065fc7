/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.BaseRequest: the self-typed request builder (tag,
 * headers, cache key and mode, form parameters) and its execution through OkHttp 3. Callbacks are
 * handed to the Android main thread. With CacheMode.REQUEST_FAILED_READ_CACHE the body of a
 * successful (2xx) response is stored in a file under the cache key in the app's cache directory,
 * and read back when a later request with that key fails.
 */
package com.lzy.okgo.request;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    protected String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a header, replacing an earlier value of the same name. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /**
     * Adds the map's entries as form fields; isReplace (default true) replaces earlier values of the
     * same name instead of adding to them.
     */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue(), replace);
            }
        }
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request: URL, method and body. */
    protected abstract Request.Builder createRequest() throws IOException;

    private Request buildRequest() throws IOException {
        Request.Builder builder = createRequest();
        // Only this request's own headers are sent, while the library also merges in the common
        // headers and parameters set on OkGo.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.tag(tag);
        return builder.build();
    }

    public void execute(final StringCallback callback) {
        callback.onBefore(this);
        Request request;
        try {
            request = buildRequest();
        } catch (final Exception e) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fail(callback, null, null, e);
                }
            }).start();
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fail(callback, call, response, e);
                    }
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                if (response.code() == 404 || response.code() >= 500) {
                    // as OkGo does: a missing page or a server error is a failure, not an answer
                    fail(callback, call, response, new Exception("服务器数据异常!"));
                    return;
                }
                if (response.isSuccessful() && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                    writeCache(body);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    }
                });
            }
        });
    }

    /** Runs on a worker thread: reads the cache if the mode asks for it, then posts the callbacks. */
    private void fail(final StringCallback callback, final Call call, final Response response, final Exception e) {
        final boolean readCache = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        final String cached = readCache ? readCache() : null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                if (readCache) {
                    if (cached != null) {
                        callback.onCacheSuccess(cached, call);
                    } else {
                        callback.onCacheError(call, e);
                    }
                }
                callback.onAfter(cached, e);
            }
        });
    }

    private File cacheFile() {
        String key = cacheKey != null ? cacheKey : url;
        Application app = currentApplication();
        if (key == null || app == null) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder name = new StringBuilder();
            for (byte b : md5.digest(key.getBytes(UTF_8))) {
                name.append(String.format("%02x", b & 0xff));
            }
            // The stored body lives in a file named by the MD5 hex digest of the cache key, or of
            // the URL when no key is set, inside cache/okgo, while the library keeps cache
            // entries, response headers included, in a database.
            return new File(new File(app.getCacheDir(), "okgo"), name.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private void writeCache(String body) {
        File file = cacheFile();
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(body.getBytes(UTF_8));
        } catch (IOException ignored) {
        } finally {
            closeQuietly(out);
        }
    }

    private String readCache() {
        File file = cacheFile();
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The running app, which the app never hands to OkGo; the cache needs its cache directory. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    protected static void addFormFields(okhttp3.FormBody.Builder form, Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            for (String value : field.getValue()) {
                form.add(field.getKey(), value);
            }
        }
    }
}
