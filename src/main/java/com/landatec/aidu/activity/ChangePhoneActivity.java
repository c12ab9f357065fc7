/*
 * First step of changing the bound phone number. Shows the current number masked and enables the
 * send button only once the input has 11 characters. Validates the number and requests a
 * verification code with send type "resetMobile". On reply code 200 it opens BindPhoneActivity
 * with the new number. Other replies go to Utils.getErrorMsg, and a null reply shows a failure
 * toast.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

//修改手机号1
public class ChangePhoneActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.cn)
    TextView cn;
    @BindView(R.id.tv_shu)
    TextView tvShu;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.mEdit_phone)
    EditText mEditPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * The current number from the extras, defaulting to an empty string.
     */
    private String phone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "请输入手机号", true);
        phone = getIntent().getExtras().getString("phone", "");
        // The number needs at least 7 characters or substring throws, and that includes the empty
        // default. Example: "12345678901" keeps "123" and "8901" and shows "123****8901".
        String start = phone.substring(0, 3);
        String end = phone.substring(7, phone.length());
        String maskedPhone = start + "****" + end;
       tvMessage.setText("你的帐号目前绑定的手机号是+86" + maskedPhone + "，请输入你希望绑定的新手机号");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered in initData because initView has already bound mEditPhone by then.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked here; the format check happens in sendCode. An
                // 11-character string that is not a valid number still enables the button, but it
                // is rejected on tap.
                if (mEditPhone.getText().toString().length() == 11) {
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }


    private void sendCode() {
        boolean ismobile = Validator.isMobile(mEditPhone.getText().toString());
        if (ismobile) {
            // Empties the shared params map from the base activity so only this request's keys are
            // sent.
            params.clear();
            params.put("mobile", mEditPhone.getText().toString());
            params.put("send_type", "resetMobile");
            // This tag must match the "SendCode" check in loadNetResult.
            requestNetPost(Httpurl.LOGINAPI.SendCode, params, "SendCode");
        } else {
            ToastUtil.show(this, "手机号格式不正确");
        }
    }

    @OnClick({R.id.img_delete, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Clearing the text fires afterTextChanged, which disables the send button again.
                mEditPhone.setText("");
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        if (tag.equals("SendCode")){
            if (result !=null){
                // Only the code field of the parsed bean is used. The number passed on is read
                // from the edit box when the reply arrives; it is not stored from the request.
                LoginCodeBean bean = gson.fromJson(result,LoginCodeBean.class);
                if (bean.getCode() == 200){
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",mEditPhone.getText().toString());
                    ActivityUtils.jumpToActivity(this,BindPhoneActivity.class,bundle);
                }else {
                    Utils.getErrorMsg(result);
                }
            }else {
                // A null result, such as from a failed call, shows a toast asking the user to
                // retry.
                ToastUtil.show(this,"发送失败,请稍后重试");
            }
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
