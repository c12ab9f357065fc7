/*
 * Starts the app's third-party libraries from one static entry point, initSDK, meant to run at
 * process startup. On Android P and later, a process whose name differs from the package name
 * first gets its own WebView data directory. Refresh defaults, analytics, share keys, push and
 * crash reporting are then set up in any process that calls it. Instant messaging, the X5 web core
 * and install attribution start only where the process name equals Tools.getPackageName().
 * getProcessName finds that name by matching the current pid.
 */
package com.landatec.aidu.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.fm.openinstall.OpenInstall;
import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class SDKUtils {

    /**
     * 初始化各种SDK
     */
    public static void initSDK(Context context) {
        //WebView没进程隔离导致报错
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app may not share a WebView data directory, so each
            // secondary process gets its own by using its process name as the suffix.
            String processName = getProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //初始化刷新布局
        initSmartRefreshLayout();
        //初始化友盟统计SDK
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode lets the analytics library record activity pages itself, without manual page
        // start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(true);
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.landatec.aidu.fileprovider");
        PlatformConfig.setWXFileProvider("com.landatec.aidu.fileprovider");
        //初始化个推推送sdk
        PushManager.getInstance().initialize(context);
        // The IM block below runs only in the process whose name equals Tools.getPackageName(), so
        // other processes do not start IM, X5 or OpenInstall again.
        String processName = getProcessName(context);
        //初始化IM SDK
        if (Tools.getPackageName().equals(processName)) {
            TUIKitConfigs configs = TUIKitConfigs.getConfigs();
            configs.setSdkConfig(new V2TIMSDKConfig());
            configs.setCustomFaceConfig(new CustomFaceConfig());
            GeneralConfig generalConfig = new GeneralConfig();
            // Read receipts are shown in chat.
            generalConfig.setShowRead(true);//显示已读状态
            configs.setGeneralConfig(generalConfig);
            Tencent.setIsPermissionGranted(true);
            TUIKit.init(context, 1400420296, configs);
            //初始化X5SDK
            initX5SDK(context);
            //初始化OpenInstall
            OpenInstall.init(context);
        }
        //初始化 Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 获取进程名
     */
    private static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Walks the running app processes and returns the name of the one whose pid equals
        // Process.myPid(). It returns null for a null context or when no entry matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化刷新控件
     */
    private static void initSmartRefreshLayout() {
        // These creators are static and apply to every SmartRefreshLayout built afterwards, so
        // this must run before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Every default footer is a ClassicsFooter with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static void initX5SDK(Context context) {
        //非wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        // The X5 setup reports through callbacks that only log. onViewInitFinished logs the
        // boolean it receives.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("--app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("--app", " onViewInitFinished is ");
            }

        });
        //x5内核下载安装监听
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("--app", "start");
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("--app", "over" + i + "");
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("--app", i + "");
            }

        });
        // The log is written at the end of initX5SDK, so it appears only where initX5SDK runs.
        LogUtils.e("---初始化---", "初始化所有sdk");
    }
}
