/*
 * Starts whichever vendor push SDK matches the device brand and passes the token each SDK yields
 * to ThirdPushTokenMgr, which then reports it to TIM. Oppo, Vivo and Huawei tokens arrive
 * asynchronously, through an SDK callback or a worker thread. Xiaomi and Meizu are only registered
 * here. In every token path the token is stored on the manager before setPushTokenToTIM is called.
 */
package com.landatec.aidu.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.landatec.aidu.application.MyApplication;
import com.meizu.cloud.pushsdk.PushManager;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class IMPushUtils {
    private static final String TAG = "--IMPush--";

    /**
     * Each brand check is its own if, so every matching SDK is started. On a device matching none
     * of them, nothing is registered and no token is reported.
     */
    public static void initPush() {
        if (IMFunc.isBrandXiaoMi()) {
            initMiPush();
        }
        if (IMFunc.isBrandHuawei()) {
            getToken();
        }
        if (IMFunc.isBrandMeizu()) {
            initMeiZuPush();
        }
        if (IMFunc.isBrandVivo()) {
            initVivoPush();
        }
        if(IMFunc.isBrandOppo()){
            initOppoPush();
        }
    }
    private static void initOppoPush(){
        HeytapPushManager.init(MyApplication.getContext(),false);
        // When push is unsupported, the notification channel, the registration and the permission
        // request are all skipped.
        if (HeytapPushManager.isSupportPush()){
            // The channel is created before registering, so it already exists when notifications
            // start to arrive.
            createNotificationChannel();
            HeytapPushManager.register(MyApplication.getContext(), "YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                @Override
                public void onRegister(int responseCode, String registerId) {
                    // An empty registerId is ignored, so an empty token is never stored or sent to
                    // TIM.
                    if(!TextUtils.isEmpty(registerId)){
                        LogUtils.e("IMPush", "vivo token =" + registerId);
                        // The token is stored first because setPushTokenToTIM takes no argument
                        // and must read the value stored on the manager.
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                }

                @Override
                public void onUnRegister(int responseCode) {

                }

                @Override
                public void onGetPushStatus(int responseCode, int status) {

                }

                @Override
                public void onGetNotificationStatus(int responseCode, int status) {

                }

                @Override
                public void onSetPushTime(int responseCode, String pushTime) {

                }
            });
            HeytapPushManager.requestNotificationPermission();

        }
    }
    public static void createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this. The channel id
        // "tuikit" is what notifications must target.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            CharSequence name = "oppotest";
            String description = "this is opptest";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("tuikit", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = MyApplication.getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void initMeiZuPush() {
        PushManager.register(MyApplication.getContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
    }

    public static void initVivoPush(){
        PushClient.getInstance(MyApplication.getContext()).initialize();
        PushClient.getInstance(MyApplication.getContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                LogUtils.e(TAG, state + "状态--vivo");
                // The state code is only logged. The registration id is read back from the client
                // and reported on every state change.
                String regId = PushClient.getInstance(MyApplication.getContext()).getRegId();
                LogUtils.e(TAG, "vivopush open vivo push success regId = " + regId);
                ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                //上报 token 到 TIM
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        });
    }

    public static void initMiPush() {
        // Registration result handling is not done in this method; only the SDK's logging is set
        // up afterwards.
        MiPushClient.registerPush(MyApplication.getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY"); // 初始化push推送服务

        // setTag is ignored, so all Xiaomi SDK output goes to Logcat under TAG, with or without a
        // throwable.
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }
            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }
            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(MyApplication.getContext(), newLogger);
    }
    public static void getToken(){
        // HmsInstanceId.getToken is a blocking call, so it runs on a new thread. The caller
        // returns at once and the token is reported later from that thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    /**
                     * 读取 app_id
                     */
                    String appId = AGConnectServicesConfig.fromContext(MyApplication.getContext()).getString("client/app_id");
                    /**
                     * 获取token，取值为：HCM
                     */
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(MyApplication.getContext()).getToken(appId, tokenScope);
                    Log.i("IM", "get token: " + token);

                    // 判断token是否为空
                    if (!TextUtils.isEmpty(token)) {
                        LogUtils.e("--huawei--", token);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (ApiException e) {
                    // A failed token request is only logged; nothing retries it and no token
                    // reaches TIM.
                    LogUtils.e("--huawei--", e.getMessage());
                }
            }
        }.start();
    }
}
