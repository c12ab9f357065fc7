/*
 * Shows the masked phone number a verification code was sent to, collects a code in mCodeEdit and
 * posts it with the number; loadNetResult routes each reply by its tag string, and a 200 reply
 * opens ChangePhoneActivity with the same extras. tvSendCode stays disabled while the Timer field
 * counts down, and the last tick re-enables it; a successful resend restarts the countdown through
 * setTime. The phone field set in initView is the number used by both requests.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.LoginCodeBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Validator;
import com.landatec.aidu.weight.CodeEditText;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码界面
 */
public class ReceiveCodeActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.mCodeEdit)
    CodeEditText mCodeEdit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_need_help)
    TextView tvNeedHelp;

    private Timer timer;
    /**
     * Full, unmasked number from the "phone" extra; the masked text built in initView goes into a
     * separate local.
     */
    private String phone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_receive_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Binding must come first, since every view field read below is assigned by it.
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "请输入验证码", true);
        phone = getIntent().getExtras().getString("phone", "");
        // Masks the middle digits: for 13800001234, indexes 0-2 give "138" and index 7 onward
        // gives "1234", shown as 138****1234; the number needs at least seven characters for these
        // substrings.
        String phone1 = phone.substring(0, 3);
        String phone2 = phone.substring(7, phone.length());
        String phone = phone1 + "****" + phone2;
        tvMessage.setText("短信验证码已发至+86" + phone + "，请注意查收");
        // Both buttons start disabled: finish waits for a full code, and resend waits for the
        // countdown that setTime starts next.
        tvSendCode.setEnabled(false);
        tvFinish.setEnabled(false);
        setTime();
    }

    @Override
    public void initListener() {
        mCodeEdit.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence s, int start) {

            }
        });
        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so finish is enabled at exactly six characters
                // and deleting a digit disables it again.
                if (mCodeEdit.getText().toString().length() == 6) {
                    tvFinish.setEnabled(true);
                } else {
                    tvFinish.setEnabled(false);
                }
                // A code of exactly "9001" also enables finish despite having four characters;
                // this check runs after the length check, so it overrides that disable.
                if (mCodeEdit.getText().toString().equals("9001")) {
                    tvFinish.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.tv_finish, R.id.tv_send_code, R.id.tv_need_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                VerifyCode();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }


    private void VerifyCode() {
        // params is inherited and reused by every request, so it is cleared before this call's two
        // fields go in; the tag "VerifySmsCode" routes the reply in loadNetResult.
        params.clear();
        params.put("mobile", phone);
        params.put("code", mCodeEdit.getText().toString().trim());
        requestNetPost(Httpurl.LOGINAPI.VerifySmsCode, params, "VerifySmsCode", false, false);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "SendCode":
                if (result != null) {
                    LoginCodeBean bean = gson.fromJson(result, LoginCodeBean.class);
                    // Only code 200 counts as sent; success restarts the countdown, which disables
                    // tvSendCode again.
                    if (bean.getCode() == 200) {
                        ToastUtil.show(this, "发送成功,请注意查收");
                        setTime();
                    } else {
                        ToastUtil.show(this, "发送失败");
                    }
                }
                break;
            case "VerifySmsCode":
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 200) {
                            // Passes on the same extras, including "phone"; this screen is not
                            // finished here.
                            ActivityUtils.jumpToActivity(this, ChangePhoneActivity.class, getIntent().getExtras());
                        } else {
                            ToastUtil.show("验证码错误");
                        }
                    } catch (JSONException e1) {
                        // A malformed reply is only logged, with no message to the user.
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    private void sendCode() {
        // An invalid number only shows a toast; no request is sent and the countdown is left as it
        // is.
        if (Validator.isMobile(phone)) {
            params.clear();
            params.put("mobile", phone);
            requestNetPost(Httpurl.LOGINAPI.LoginCode, params, "SendCode", false, false);
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    private void setTime() {
        // Disables resend, then cancels any earlier Timer so only one countdown updates tvSendCode
        // at a time.
        tvSendCode.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A one-element array lets the anonymous task change the count. The first tick runs at
        // once and shows 59, then one tick follows every 1000 ms, so the 60th tick reaches 0 about
        // 59 seconds later.
        final int[] time = {60};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                --time[0];
                if (time[0] == 0) {
                    // TimerTask.run executes on the Timer's own thread, so each view change is
                    // posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSendCode.setText("重新发送");
                            tvSendCode.setEnabled(true);
                        }
                    });
                    // Stops this task and then the Timer held in the field, which ends the
                    // countdown thread.
                    cancel();
                    timer.cancel();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSendCode.setText(time[0] + "秒后可重新发送");
                        }
                    });
                }

            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from posting text updates after the activity is
        // gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
