/*
 * Second step of phone login: it shows the number received in the intent extras, runs a 60-second
 * resend countdown, and logs in as soon as the code view reports a complete entry. Requests go
 * through the base activity's requestNetPost with a tag, and loadNetResult dispatches each reply
 * by that tag. A resend reply with code 200 restarts the countdown. A login reply with code 200
 * saves the login data, syncs the device id, opens MainActivity and posts a loginSuccess event.
 * The params map is shared with the base class and is cleared before each request.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.MainActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.LoginBean;
import com.landatec.aidu.bean.LoginCodeBean;
import com.landatec.aidu.custom.input.VerifyCodeView;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.Validator;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入验证码
 */
public class InputVerificationCodeActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.mVerifyCodeView)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.tv_get_again)
    TextView tvGetAgain;
    /**
     * Read once in initData from the "phone" extra; both requests check it with Validator.isMobile
     * again before sending.
     */
    private String phoneNumber;
    /**
     * Holds the most recently started countdown timer, which onDestroy cancels.
     */
    private Timer timer;
    /**
     * Set false when a countdown starts and true, on the UI thread, when it reaches zero.
     */
    private boolean timeEnd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_verification_code;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the activity must be started with a Bundle
        // holding "phone".
        Bundle bundle = getIntent().getExtras();
        phoneNumber = bundle.getString("phone");
        tvSendPhone.setText("验证码已发送至 +86 " + phoneNumber);
        // The countdown starts on entry, so the resend link begins disabled, just as after a
        // successful resend.
        setTime();
    }

    @Override
    public void initListener() {
        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login fires with the full code; invalidContent below is empty, so partial or
                // invalid input sends nothing.
                toLogin(mVerifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_get_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_again:
                sendCode();
                break;
        }
    }

    private void sendCode() {
        if (Validator.isMobile(phoneNumber)) {
            MobclickAgent.onEvent(this, "event_login_vcode");
            // params is shared across requests, so it is cleared first to drop the code left by an
            // earlier login attempt.
            params.clear();
            params.put("mobile", phoneNumber);
            requestNetPost(Httpurl.LOGINAPI.LoginCode, params, LOGIN_CODE, false, true);
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    /**
     * Request tags; loadNetResult switches on these to tell which call a reply belongs to.
     */
    private static final String LOGIN_CODE = "loginCode";
    private static final String LOGIN = "login";

    @Override
    public void loadNetResult(
            String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base handling runs first for every tag, including the empty tag of the device-id
        // sync, which matches neither case below.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case LOGIN_CODE:
                // A null result counts as a failed send; a parsed code other than 200 passes the
                // raw body to Utils.getErrorMsg.
                if (result != null) {
                    LoginCodeBean bean = gson.fromJson(result, LoginCodeBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtil.show("发送成功");
                        setTime();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                } else {
                    ToastUtil.show("发送失败,请稍后重试");
                }
                break;
            case LOGIN:
                if (result != null) {
                    // Only this branch guards parsing and the steps after it, so any exception
                    // here shows a generic login-failure toast.
                    try {
                        LoginBean bean = gson.fromJson(result, LoginBean.class);
                        if (bean.getCode() == 200) {
                            LoginUtils.saveLoginData(this, bean);
                            // params still holds mobile and code from toLogin, and the empty tag
                            // means this reply reaches loadNetResult without matching a case.
                            requestNetPost(Httpurl.LOGINAPI.SynDeviceId, params, "", false);
                            ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                            EventBus.getDefault().post(new EventBean("loginSuccess"));
                            ActivityUtils.exitAll();
                            finish();
                        } else {
                            Utils.getErrorMsg(result);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ToastUtil.show(this, "登录失败,请稍后重试");
                    }
                } else {
                    // A null login reply is reported to the user as a wrong code.
                    ToastUtil.show(this, "验证码错误");
                }
                break;
        }
    }

    private void toLogin(String code) {
        if (Validator.isMobile(phoneNumber)) {
            MobclickAgent.onEvent(this, "event_login_login");
            params.clear();
            params.put("mobile", phoneNumber);
            params.put("code", code);
            requestNetPost(Httpurl.LOGINAPI.Login, params, LOGIN, false, true);
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    /**
     * Ticks run on the Timer's background thread, so every view change is posted with
     * runOnUiThread. With delay 0 and period 1000 ms, the first tick runs at once and shows 59,
     * then one less each second; the 60th tick, at about 59 s, reaches 0, re-enables the link and
     * stops.
     */
    private void setTime() {
        timeEnd = false;
        // currentTimer is captured so the task stops the timer it runs on, even if a later call
        // has replaced the timer field.
        final Timer currentTimer = new Timer();
        timer = currentTimer;
        // A one-element array lets the anonymous task change the count, since captured locals must
        // be effectively final.
        final int[] time = {60};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time[0]--;
                if (time[0] == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvGetAgain.setText("重新获取验证码");
                            tvGetAgain.setEnabled(true);
                            tvGetAgain.setTextColor(Color.parseColor("#598AFF"));
                            timeEnd = true;
                        }
                    });
                    // cancel() stops this task and currentTimer.cancel() ends the timer thread, so
                    // no tick arrives after 0.
                    cancel();
                    currentTimer.cancel();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvGetAgain.setText(time[0] + "秒后重新获取验证码");
                            tvGetAgain.setTextColor(Color.parseColor("#8894AB"));
                            tvGetAgain.setEnabled(false);
                        }
                    });
                }
            }
        }, 0, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that ticks no longer post updates to the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
