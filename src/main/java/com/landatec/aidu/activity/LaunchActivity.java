/*
 * Splash screen that either shows a stored launch advertisement with a three-second skip countdown
 * or, when no advertisement path is stored, waits one second and then hands off through jumpToMain
 * to LoginActivity. The countdown runs on a java.util.Timer whose ticks are posted back to the UI
 * thread. The no-ad delay instead uses message 0 on the Handler. finishTimer and onDestroy tear
 * both down so neither can start LoginActivity after the activity is gone. SDK initialisation
 * happens here only when the stored privacy flag is already true.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ImmersiveStatusBar;
import com.landatec.aidu.utils.SDKUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class LaunchActivity extends AppCompatActivity  implements View.OnClickListener {
    private ImageView imgLaunch;
    private TextView tvJump;
    private Map<String, String> launchAdvertising;
    private Timer timer;
    private TimerTask timerTask ;
    /**
     * Only message 0 is used: it is sent after the one-second delay when no advertisement exists,
     * and it is removed in onDestroy.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                jumpToMain();
            }
        }
    };
    /**
     * Seconds left on the skip countdown. Each timer tick decrements it before redrawing the
     * label, so the user sees 2, then 1, then 0, and the jump happens on the tick that reaches 0,
     * three seconds after scheduling.
     */
    private int startTime=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher resumes an existing task, the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. Finishing here, before any layout, timer or SDK work,
        // keeps the splash from replaying over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ImmersiveStatusBar.setStatusBarTransparent(this);
        setContentView(R.layout.activity_launch);
        imgLaunch = findViewById(R.id.img_Launch);
        tvJump =findViewById(R.id.tv_jump);
        launchAdvertising=  SPUtils.getLaunchAdvertising(this);
        // An empty or missing advertising_path means there is no advertisement. Both views are
        // hidden, and the Handler drives the jump instead of the Timer.
        if (TextUtils.isEmpty(launchAdvertising.get("advertising_path"))) {
            imgLaunch.setVisibility(View.GONE);
            tvJump.setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(0, 1000);
        }else {
            imgLaunch.setOnClickListener(this);
            tvJump.setOnClickListener(this);
            imgLaunch.setVisibility(View.VISIBLE);
            tvJump.setVisibility(View.VISIBLE);
            Glide.with(this).load(launchAdvertising.get("advertising_path")).into(imgLaunch);
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               // finishTimer nulls timerTask, so a tick already queued on the UI
                               // thread when skip is pressed or the activity is destroyed stops
                               // here instead of jumping a second time.
                               if (timerTask == null) {
                                   return;
                               }
                               startTime--;
                               tvJump.setText(startTime+" | 跳过");
                               if (startTime==0){
                                   timerTask.cancel();
                                   timer.cancel();
                                   jumpToMain();
                               }
                           }
                       });

                }
            };
            // The first tick comes after one second, then one every second.
            timer.schedule(timerTask,1000 , 1000);
        }
        //    如果已经同意隐私政策，就去初始化SDK
        boolean isShowPrivacyDialog = (boolean) SPUtils.getChatParam(this, "isShowPrivacyDialog", false);
        if (isShowPrivacyDialog){
            SDKUtils.initSDK(MyApplication.getContext());
        }
    }
    private void jumpToMain() {
        // token defaults to empty and is_need_login defaults to "0", so with nothing stored the
        // first branch runs.
        String refreshToken = (String) SPUtils.getParam(this, "token", "");
        String is_need_login = (String) SPUtils.getParam(this, "is_need_login", "0");
        // Both branches open LoginActivity and finish. The first also wipes all stored preferences
        // and posts a login_out event to EventBus subscribers.
        if (TextUtils.isEmpty(refreshToken)||is_need_login.equals("0")) {
            SPUtils.clear(this);
            EventBus.getDefault().post(new EventBean("login_out"));
            ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
            finish();
        } else {
            ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing message 0 keeps a delayed jump from starting
        // LoginActivity after this activity is destroyed.
        finishTimer();
        handler.removeMessages(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_Launch:
                // The link opens in an external ACTION_VIEW handler only when one is stored. The
                // countdown keeps running, so the splash still moves on afterwards.
                if (!TextUtils.isEmpty(launchAdvertising.get("advertising_link"))) {
                    Utils.MobEvent(this,"action_click_screen_logo");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(launchAdvertising.get("advertising_link")));
                    startActivity(intent);
                }
                break;
            case R.id.tv_jump:
                // Stopping the timer first keeps a pending tick from calling jumpToMain again.
                finishTimer();
                jumpToMain();
                break;
            default:
                break;

        }

    }

    /**
     * Repeated calls do nothing extra: each object is cancelled once and then nulled, and that
     * null is what the tick runnable checks.
     */
    private void finishTimer(){
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
