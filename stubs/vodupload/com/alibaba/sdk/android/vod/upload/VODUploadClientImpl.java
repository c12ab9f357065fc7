// Stand-in for Aliyun VOD upload SDK VODUploadClientImpl: uploads each queued file with an HTTP PUT over
// OkHttp to the upload address the app's backend gave, reporting start, progress, success, failure and
// expired credentials to the VODUploadCallback on the main thread.
//
// The address is either a plain http(s) URL or Base64 JSON naming "Endpoint", "Bucket" and "FileName"
// (the object is then PUT to <scheme>://<Bucket>.<endpoint host>/<FileName>). The auth is either Base64
// JSON holding STS credentials ("AccessKeyId", "AccessKeySecret", "SecurityToken"), with which the request
// is signed as an OSS PUT Object request, or any other string, which is sent as the Authorization header.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Files go up one at a time, each as a single PUT of the whole file, so a network retry or a
 * resumeWithAuth sends it again from the first byte, whereas the Aliyun VOD upload SDK splits
 * large files into parts and can resume a part upload.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private UploadFileInfo current;
    private boolean waitingForAuth;
    private int retries;
    private static final int MAX_RETRIES = 2;
    private static final long RETRY_DELAY_MS = 3000;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        queue.add(info);
    }

    /** Starts the next queued file; the callback's onUploadStarted must supply its auth and address. */
    @Override
    public void start() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        current = queue.remove(0);
        retries = 0;
        if (callback != null) {
            callback.onUploadStarted(current);
        }
        upload(current);
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        uploadFileInfo.setUploadAuth(uploadAuth);
        uploadFileInfo.setUploadAddress(uploadAddress);
    }

    /** Retries the file whose credentials expired, with the new auth. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        if (current == null || !waitingForAuth) {
            return;
        }
        waitingForAuth = false;
        current.setUploadAuth(uploadAuth);
        if (callback != null) {
            callback.onUploadRetryResume();
        }
        upload(current);
    }

    private void upload(final UploadFileInfo info) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doUpload(info);
            }
        });
    }

    private void doUpload(final UploadFileInfo info) {
        final File file = new File(info.getFilePath() == null ? "" : info.getFilePath());
        if (!file.isFile()) {
            fail(info, "FileNotExist", "The file does not exist: " + info.getFilePath());
            return;
        }
        if (info.getUploadAddress() == null || info.getUploadAuth() == null) {
            fail(info, "MissingUploadAuthOrAddress", "No upload auth or address was set for the file");
            return;
        }
        Request request;
        try {
            request = buildRequest(info, file);
        } catch (Exception e) {
            fail(info, "InvalidUploadAuthOrAddress", String.valueOf(e.getMessage()));
            return;
        }
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (response.isSuccessful()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        current = null;
                        if (callback != null) {
                            callback.onUploadSucceed(info);
                        }
                        start();
                    }
                });
            } else if (response.code() == 403 && (body.contains("SecurityTokenExpired")
                    || body.contains("InvalidAccessKeyId") || body.contains("ExpiredToken"))) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        waitingForAuth = true;
                        if (callback != null) {
                            callback.onUploadTokenExpired();
                        }
                    }
                });
            } else {
                fail(info, String.valueOf(response.code()), body);
            }
        } catch (IOException e) {
            retryOrFail(info, "NetworkError", String.valueOf(e.getMessage()));
        }
    }

    /** A network error is retried up to MAX_RETRIES times, a few seconds apart, before it fails the file. */
    private void retryOrFail(final UploadFileInfo info, final String code, final String message) {
        if (retries >= MAX_RETRIES) {
            fail(info, code, message);
            return;
        }
        retries++;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUploadRetry(code, message);
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != info) {
                    return;
                }
                if (callback != null) {
                    callback.onUploadRetryResume();
                }
                upload(info);
            }
        }, RETRY_DELAY_MS);
    }

    private Request buildRequest(final UploadFileInfo info, final File file) throws Exception {
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        RequestBody body = new ProgressBody(info, file, MediaType.parse(contentType));
        Request.Builder builder = new Request.Builder();
        JSONObject address = decodeJson(info.getUploadAddress());
        JSONObject auth = decodeJson(info.getUploadAuth());
        if (address == null) {
            builder.url(info.getUploadAddress().trim());
            if (auth == null) {
                builder.header("Authorization", info.getUploadAuth());
            }
            return builder.put(body).build();
        }
        String endpoint = address.getString("Endpoint");
        String bucket = address.getString("Bucket");
        String fileName = address.getString("FileName");
        String scheme = "https";
        String host = endpoint;
        int sep = endpoint.indexOf("://");
        if (sep >= 0) {
            scheme = endpoint.substring(0, sep);
            host = endpoint.substring(sep + 3);
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        builder.url(scheme + "://" + bucket + "." + host + "/" + fileName);
        if (auth != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            String token = auth.optString("SecurityToken", "");
            StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append('\n').append(date).append('\n');
            if (token.length() > 0) {
                toSign.append("x-oss-security-token:").append(token).append('\n');
                builder.header("x-oss-security-token", token);
            }
            toSign.append('/').append(bucket).append('/').append(fileName);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(auth.getString("AccessKeySecret").getBytes(UTF8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(UTF8)), Base64.NO_WRAP);
            builder.header("Date", date);
            builder.header("Authorization", "OSS " + auth.getString("AccessKeyId") + ":" + signature);
        } else {
            builder.header("Authorization", info.getUploadAuth());
        }
        return builder.put(body).build();
    }

    /** Base64 JSON, or plain JSON, as an object; null for anything else. */
    private static JSONObject decodeJson(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        if (!text.startsWith("{")) {
            try {
                text = new String(Base64.decode(text, Base64.DEFAULT), UTF8).trim();
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        try {
            return text.startsWith("{") ? new JSONObject(text) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void fail(final UploadFileInfo info, final String code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                current = null;
                if (callback != null) {
                    callback.onUploadFailed(info, code, message);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /** File body that reports the bytes written so far. */
    private final class ProgressBody extends RequestBody {
        private final UploadFileInfo info;
        private final File file;
        private final MediaType type;

        ProgressBody(UploadFileInfo info, File file, MediaType type) {
            this.info = info;
            this.file = file;
            this.type = type;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            byte[] buffer = new byte[64 * 1024];
            long written = 0;
            long lastReport = -1;
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    written += n;
                    // About one report per percent, plus the last one.
                    if (written == total || written - lastReport >= Math.max(1, total / 100)) {
                        lastReport = written;
                        final long done = written;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onUploadProgress(info, done, total);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
