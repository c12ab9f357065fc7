package com.landatec.aidu.application;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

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
        //初始化网络请求框架: creates the one shared HTTP client that every request goes through
        OkGo.getInstance();
    }

    public static Context getContext() {
        return context;
    }
}
