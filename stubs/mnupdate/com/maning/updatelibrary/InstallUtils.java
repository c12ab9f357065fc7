/*
 * Stand-in for MNUpdateAPK com.maning.updatelibrary.InstallUtils: downloads an APK over HTTP
 * (OkHttp) into the app's cache directory, reporting start, progress, completion or failure on
 * the main thread; checks and opens the "install unknown apps" permission (Android 8+); and hands
 * a downloaded APK to the system installer through the app's FileProvider
 * (authority <package>.fileprovider).
 */
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final DownloadCallBack cb = callBack;
        // The APK always goes to apk/update.apk under the app's cache directory, and each download
        // overwrites the one before it. MNUpdateAPK instead writes to the path that its setApkPath
        // builder call gives.
        final File dir = new File(context.getCacheDir(), "apk");
        final File apk = new File(dir, "update.apk");
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onFail(e);
                    }
                }
            });
            return;
        }
        if (cb != null) {
            cb.onStart();
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                fail(cb, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OutputStream out = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    dir.mkdirs();
                    out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    long lastReport = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100) {
                            lastReport = now;
                            progress(cb, total, current);
                        }
                    }
                    out.close();
                    out = null;
                    progress(cb, total > 0 ? total : current, current);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onComplete(apk.getAbsolutePath());
                            }
                        }
                    });
                } catch (Exception e) {
                    fail(cb, e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    response.close();
                }
            }
        });
    }

    private static void progress(final DownloadCallBack cb, final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onLoading(total, current);
                }
            }
        });
    }

    private static void fail(final DownloadCallBack cb, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onFail(e);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Opens the system installer for the APK at filePath; onSuccess once it is opened. */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    /** Whether the app may install packages (always below Android 8). */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    private static boolean canInstall(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Opens the system page where the user allows this app to install packages, then reports
     * whether it was allowed when the user comes back.
     */
    public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        SettingFragment fragment = new SettingFragment();
        fragment.callBack = callBack;
        manager.beginTransaction().add(fragment, "InstallUtilsSetting").commitAllowingStateLoss();
        manager.executePendingTransactions();
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        fragment.startActivityForResult(intent, 1);
    }

    /** Headless fragment that waits for the return from the settings page. */
    public static class SettingFragment extends Fragment {
        InstallPermissionCallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callBack == null || activity == null) {
                return;
            }
            if (canInstall(activity)) {
                callBack.onGranted();
            } else {
                callBack.onDenied();
            }
        }
    }
}
