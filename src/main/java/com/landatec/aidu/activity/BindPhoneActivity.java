/*
 * Lets the user type the verification code that confirms a new bound phone number, which arrives
 * in the intent extras. The resend button is locked by a 60-second Timer countdown as soon as the
 * screen opens and again after each successful resend. The finish button is enabled only once six
 * characters have been entered. On a successful update the number is saved locally and a dialog
 * closes the change-phone flow. The single timer field is shared by setTime and onDestroy, and
 * each new countdown cancels the previous one.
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
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.Validator;
import com.landatec.aidu.weight.CodeEditText;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号
 */
public class BindPhoneActivity extends BaseTransparentActivity {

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
    private String phone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "请输入验证码", true);

        // The screen requires intent extras. A missing "phone" key becomes an empty string, which
        // the masking below cannot cut.
        phone = getIntent().getExtras().getString("phone", "");

        // Keeps the first three and the last digits. For example, 13812345678 becomes 138****5678.
        // The number must have at least 7 characters, or substring throws.
        String firstNum = phone.substring(0, 3);
        String lastNum = phone.substring(7, phone.length());
        String maskedPhone = firstNum + "****" + lastNum;
        tvMessage.setText("短信验证码已发至+86" + maskedPhone + "，请注意查收");
        tvFinish.setEnabled(false);
        // The resend lock starts on opening without any code being requested from this screen.
        setTime();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Finish is enabled only at exactly six characters, so fewer or more keep it
                // disabled.
                if (mCodeEdit.getText().toString().length() == 6) {
                    tvFinish.setEnabled(true);
                } else {
                    tvFinish.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_send_code, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:

                sendCode();
                break;
            case R.id.tv_finish:

                BindPhone();
                break;
        }
    }

    private void sendCode() {
        // The format is checked locally before any request is sent, and send_type tells the server
        // the code is for changing the number.
        if (Validator.isMobile(phone)) {

            params.clear();
            params.put("mobile", phone);
            params.put("send_type", "resetMobile");
            requestNetPost(Httpurl.LOGINAPI.SendCode, params, "SendCode");
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }

    }

    /**
     * 更换手机号
     */
    private void BindPhone() {

        // Sends the same number the code was sent to, together with the trimmed code.
        params.clear();
        params.put("mobile", phone);
        params.put("code", mCodeEdit.getText().toString().trim());
        requestNetPost(Httpurl.LOGINAPI.UpdatePhone, params, "UpdatePhone");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {

            case "SendCode":
                // A 400 status is treated as the number already being registered, and this is
                // checked before the body is read.
                if (response.code() == 400) {
                    ToastUtil.show("该账号已注册,请更换其他手机号");
                } else if (json != null) {
                    LoginCodeBean loginCodeBean = gson.fromJson(json, LoginCodeBean.class);
                    if (loginCodeBean.getCode() == 200) {
                        ToastUtil.show(this, "发送成功,请注意查收");
                        // A new countdown cancels the previous timer, which two taps before the
                        // first response would otherwise leave running.
                        setTime();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                } else {
                    ToastUtil.show(this, "发送失败,请稍后重试");
                }
                break;
            case "UpdatePhone":

                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt returns 0 when "code" is missing, so a reply without it is
                        // handled as a failure.
                        if (jsonObject.optInt("code") == 200) {

                            showMyDialog();
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        ToastUtil.show(this, "更换失败,请稍后重试");
                    }
                }
                break;
        }
    }

    /**
     * At most one countdown is active at a time. setTime replaces it and onDestroy cancels it.
     */
    private Timer timer;

    private void setTime() {

        tvSendCode.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A one-element array lets the timer task change the counter from inside the anonymous
        // class.
        final int[] time = {60};
        // The first tick runs at once, with a 1000 ms period. It drops the counter to 59, so the
        // text counts 59 down to 1 and the button unlocks about 59 seconds after the start.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time[0]--;
                if (time[0] == 0) {
                    // The task runs on the timer's own thread, so every view change is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSendCode.setText("重新发送");
                            tvSendCode.setEnabled(true);
                        }
                    });
                    // Cancelling the task stops further ticks, and cancelling the timer ends its
                    // thread.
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

    private void showMyDialog() {
        // The new number is saved under "phone" before the dialog opens, so it is stored even if
        // the activity is left some other way.
        SPUtils.setParam(this, "phone", phone);
        // The dialog cannot be cancelled, so the only way out is its button, which closes the
        // change-phone screens (ActivityUtils' flow list) and this one.
        new IosAlertDialog(this).builder()
                .setTitle("")
                .setCancelable(false)
                .setMsg("更换绑定完成,你下次手机登录账号为:" + phone)
                .setPositiveButton("我知道了~", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.exitAll();
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick posts text to a destroyed activity.
        if(timer!=null){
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
