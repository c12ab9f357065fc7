package com.landatec.aidu.application;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

/**
 * The application: keeps the application context for code that holds none and sets up the HTTP
 * client before any screen sends a request. The third-party SDKs are started by
 * SDKUtils.initSDK only after the user has agreed to the privacy policy (LaunchActivity,
 * LoginActivity), not here.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A run or a test points the hosts at the backend stand-in (stubs/backend) with the system
        // property aidu.backend; this comes before any of Httpurl's nested classes reads BaseURL.
        String backend = System.getProperty("aidu.backend");
        if (backend != null) {
            Httpurl.BaseURL = backend;
            Httpurl.Yun = backend;
            Httpurl.DataStatistics = backend;
            Httpurl.BaseH5 = backend;
            Httpurl.icon_aidu = backend + "images/share/icon_share_aidu.png";
            Httpurl.GroupFiles = backend;
            // the H5 pages that WEBAPI names by their full address, each on its path at the backend
            Httpurl.WEBAPI.teachUrl = onBackend(backend, Httpurl.WEBAPI.teachUrl);
            Httpurl.WEBAPI.articleUrl = onBackend(backend, Httpurl.WEBAPI.articleUrl);
            Httpurl.WEBAPI.radioUrl = onBackend(backend, Httpurl.WEBAPI.radioUrl);
            Httpurl.WEBAPI.ClassIntroductionUrl = onBackend(backend, Httpurl.WEBAPI.ClassIntroductionUrl);
            Httpurl.WEBAPI.PrivacypolicyUrl = onBackend(backend, Httpurl.WEBAPI.PrivacypolicyUrl);
            Httpurl.WEBAPI.noticeUrl = onBackend(backend, Httpurl.WEBAPI.noticeUrl);
            Httpurl.WEBAPI.BroadCastTextDetail = onBackend(backend, Httpurl.WEBAPI.BroadCastTextDetail);
        }
        //初始化网络请求框架: creates the one shared HTTP client that every request goes through
        OkGo.getInstance();
    }

    /** url with its scheme and host replaced by backend ("http://127.0.0.1:port/"). */
    private static String onBackend(String backend, String url) {
        return url.replaceFirst("^https?://[^/]+/", backend);
    }

    public static Context getContext() {
        return context;
    }
}
