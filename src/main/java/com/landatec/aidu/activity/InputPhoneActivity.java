/*
 * Collects a phone number and asks the server to send a login code to it. The get-code button is
 * enabled only while the field holds exactly 11 characters. A tap sends only when the agreement
 * box is ticked and Validator.isMobile accepts the number. The answer returns through
 * loadNetResult under "loginCode", and on success the number goes on to
 * InputVerificationCodeActivity. The two agreement links open AgreemetDetailActivity with an int
 * type of 1 or 2.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class InputPhoneActivity extends BaseTransparentActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_line)
    View editLine;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        //手机号监听
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The underline drawable follows focus, so the line under the field shows when it
                // is active.
                if (b) {
                    editLine.setBackgroundResource(R.drawable.et_underline_selected);
                } else {
                    editLine.setBackgroundResource(R.drawable.et_underline_unselected);
                }
            }
        });
        //监听手机号位数
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int phoneLength = editPhone.getText().toString().length();
                // Counts characters, not digits, so any 11 characters enable the button; the
                // format is checked later in sendCode, and any other length, including 0, disables
                // it.
                if (phoneLength == 11) {
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setEnabled(false);
                }
            }
        });

    }


    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The checkbox gates sending; unticked, a toast asks the user to accept the
                // agreements.
                if (mCheckBox.isChecked()) {
                    sendCode();
                } else {
                    ToastUtil.show("请阅读并勾选《用户协议》及《隐私政策》");
                }
                break;
            case R.id.tv_user_agreement://用户协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy://隐私政策
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle1);
                break;
        }
    }

    //发送验证码
    private void sendCode() {
        // The format is checked before anything is sent; params is shared, so it is cleared and
        // holds only the mobile number.
        if (Validator.isMobile(editPhone.getText().toString())) {
            params.clear();
            params.put("mobile", editPhone.getText().toString());
            requestNetPost(Httpurl.LOGINAPI.LoginCode, params, "loginCode", false, true);
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "loginCode":
                if (json != null) {
                    LoginCodeBean codeBean = gson.fromJson(json, LoginCodeBean.class);
                    // Only code 200 counts as sent. The number passed on is read from the field
                    // again when the answer arrives, not kept with the request.
                    if (codeBean.getCode() == 200) {
                        ToastUtil.show("发送成功");
                        tvGetCode.setEnabled(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", editPhone.getText().toString());
                        ActivityUtils.jumpToActivity(this, InputVerificationCodeActivity.class, bundle);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                } else {
                    // No body means the request failed, shown as a try-again-later toast.
                    ToastUtil.show("发送失败,请稍后重试");
                }
                break;
        }
    }
}
