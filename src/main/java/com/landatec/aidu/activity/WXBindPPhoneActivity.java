/*
 * Binds a phone number after the login in WXLoginMap by asking for an SMS code and then logging in
 * with it. The intent's serializable "map" is merged with the typed phone and code into the shared
 * params and posted as the login request. Text watchers enable the send and confirm buttons by
 * length and emptiness. A successful code request starts a 60-second countdown that holds the send
 * button disabled, and the timeEnd flag keeps the phone watcher from re-enabling it early. A
 * successful login saves the data, syncs the device id, opens MainActivity and closes all other
 * activities.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.landatec.aidu.bean.WXLoginMap;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.Validator;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXBindPPhoneActivity extends BaseTransparentActivity {
    @BindView(R.id.mEdit_phone)
    EditText mEditPhone;
    @BindView(R.id.mEdit_identifyingCode)
    EditText mEditIdentifyingCode;
    @BindView(R.id.mText_send)
    TextView mTextSend;
    @BindView(R.id.img_bind_sure)
    TextView imgBindSure;
    /**
     * True while no countdown is running; the phone watcher enables the send button only when this
     * is true.
     */
    private boolean timeEnd = true;

    private WXLoginMap wxLoginMap;
    /**
     * Replaced on each countdown and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wxbind_pphone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry a serializable "map" extra, because GoLogin iterates its entries.
        wxLoginMap=(WXLoginMap)this.getIntent().getExtras().getSerializable("map");
    }

    @Override
    public void initListener() {
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An 11-character number enables sending only when no countdown is running, so
                // typing the 11th digit at second 30 leaves the button disabled until the
                // countdown ends.
                if (mEditPhone.getText().length()==11){
                    if (timeEnd){
                        mTextSend.setEnabled(true);
                    }
                }else{
                    mTextSend.setEnabled(false);
                }
                // Confirm needs both an 11-character phone and a non-empty code; the code watcher
                // below repeats this test because a change to either field can change the result.
                if (mEditPhone.getText().length()==11&&!TextUtils.isEmpty(mEditIdentifyingCode.getText().toString())){
                    imgBindSure.setEnabled(true);
                }else{
                    imgBindSure.setEnabled(false);
                }
            }
        });

        mEditIdentifyingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEditPhone.getText().length()==11&&!TextUtils.isEmpty(mEditIdentifyingCode.getText().toString())){
                    imgBindSure.setEnabled(true);
                }else{
                    imgBindSure.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_bind_sure, R.id.mText_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bind_sure:
                GoLogin();
                break;
            case R.id.mText_send:
                sendCode();
                break;
        }
    }

    private void GoLogin() {
        MobclickAgent.onEvent(this,"event_bindingMobile_login");
        params.clear();
        // Copies every entry of the map first; mobile and code are put afterwards, so they
        // override any map entry with the same key.
        for (Map.Entry<String,String> userEntry : wxLoginMap.getMap().entrySet()
        ) {
            params.put(userEntry.getKey(),userEntry.getValue());
        }
        params.put("mobile",mEditPhone.getText().toString().trim());
        params.put("code",mEditIdentifyingCode.getText().toString().trim());
        for (Map.Entry<String,String> test : params.entrySet()) {
            // Logs only the keys, not the values.
            Log.e("---param---","key="+test.getKey());
        }
        requestNetPost(Httpurl.LOGINAPI.WXLogin, params, "Login");
    }

    private void sendCode() {
        // Validator.isMobile is applied here in addition to the length test that enabled the
        // button.
        if (Validator.isMobile(mEditPhone.getText().toString())){
            MobclickAgent.onEvent(this,"event_bindingMobile_vcode");
            params.clear();
            params.put("mobile",mEditPhone.getText().toString());
            requestNetPost(Httpurl.LOGINAPI.LoginCode, params,"loginCode",false,false);
        }else{
            ToastUtil.show(this,"手机号格式不正确");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "loginCode":
                if (json!=null){
                    LoginCodeBean bean=gson.fromJson(json,LoginCodeBean.class);
                    if (bean.getCode()==200){
                        ToastUtil.show(this,"发送成功");
                        // Disables the button at once instead of waiting for the first countdown
                        // tick.
                        mTextSend.setEnabled(false);
                        setTime();
                    }else{
                        Utils.getErrorMsg(json);
                    }
                }else{
                    // A null json means the request itself failed, as opposed to a non-200 code
                    // from the server.
                    ToastUtil.show(this,"发送失败,请稍后重试");
                }
                break;
            case "Login":
                if (json!=null){
                    // Any exception while parsing or in the success steps ends in the same
                    // server-error toast.
                    try {
                        LoginBean bean=gson.fromJson(json,LoginBean.class);
                        if (bean.getCode()==200){
                            LoginUtils.saveLoginData(this,bean);
                            // Sends params as they stand, without clearing them, and no case in
                            // this switch handles the empty tag.
                            requestNetPost(Httpurl.LOGINAPI.SynDeviceId, params, "",false);
                            ActivityUtils.jumpToActivity(this, MainActivity.class,null);
                            EventBus.getDefault().post(new EventBean("loginSuccess"));
                            // Closes the other tracked activities and then this one, leaving the
                            // MainActivity just started.
                            ActivityUtils.exitAll();
                            finish();
                        }else{
                            Utils.getErrorMsg(json);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ToastUtil.show(this,"服务器异常");
                    }
                }else{
                    ToastUtil.show(this,"服务器异常");
                }
                break;
        }
    }

    private void setTime() {
        timeEnd=false;
        // Cancels a previous timer so two countdowns never drive the button at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A one-element array lets the TimerTask change the count. The first run happens with no
        // delay and takes 60 to 59, so the button shows 59 down to 1, one per second, then resets
        // when the count reaches 0.
        final int[] countdown = {60};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown[0]--;
                if (countdown[0] == 0) {
                    // TimerTask runs on the timer's own thread, so every view change is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTextSend.setText("获取验证码");
                            mTextSend.setEnabled(true);
                            timeEnd=true;
                        }
                    });
                    // Stops this task and the timer so the countdown does not go below zero.
                    cancel();
                    timer.cancel();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTextSend.setEnabled(false);
                            mTextSend.setText(String.valueOf(countdown[0]));
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here means no more UI updates are posted after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        MobclickAgent.onEvent(this,"event_bindingMobile_back");
        finish();
    }
}
