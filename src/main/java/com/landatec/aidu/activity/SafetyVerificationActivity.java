/*
 * Shows a masked form of the phone number passed in the intent extras and lets the user request a
 * login code for it or open a help sheet. Tapping send checks the number with Validator.isMobile
 * and posts it under the tag "SendCode". When the reply code is 200, loadNetResult moves on to
 * ReceiveCodeActivity with the same extras. Errors are reported through Utils.getErrorMsg, or
 * through a toast when there is no reply body.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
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
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.Validator;
import com.landatec.aidu.weight.AlertViewBottomDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class SafetyVerificationActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_need_help)
    TextView tvNeedHelp;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private String phone;
    HashMap<String, String> clientInfo = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_safety_verification;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "安全认证", true);
        // A missing "phone" key falls back to an empty string.
        phone = getIntent().getExtras().getString("phone", "");
        // Keeps the characters before index 3 and from index 7 on, and hides indexes 3 to 6. An
        // 11-digit number shows as its first 3 digits, four stars, then its last 4.
        String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        tvPhone.setText("+86" + newPhone);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_send_code, R.id.tv_need_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_need_help:
                showHelpWindow();
                break;
        }
    }

    /**
     * The help sheet lists a manual-appeal entry and a cancel entry; its item listener does
     * nothing for either.
     */
    private void showHelpWindow() {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("")
                .setData(new String[]{"人工申诉", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                })
                .build()
                .show();
    }

    private void sendCode() {
        // An invalid number never reaches the network; the user sees a format-error toast instead.
        if (Validator.isMobile(phone)) {
            params.clear();
            params.put("mobile", phone);
            requestNetPost(Httpurl.LOGINAPI.LoginCode, params, "SendCode", false, false);
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "SendCode":
                if (result != null) {
                    LoginCodeBean loginBean = gson.fromJson(result, LoginCodeBean.class);
                    if (loginBean.getCode() == 200) {
                        // Forwards the original extras, so the next screen receives the same phone
                        // value.
                        ActivityUtils.jumpToActivity(this, ReceiveCodeActivity.class, getIntent().getExtras());
                    } else {
                        Utils.getErrorMsg(result);
                    }
                } else {
                    ToastUtil.show(this, "发送失败,请稍后重试");
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
