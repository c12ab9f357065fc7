/*
 * First step of a transfer to an Alipay account. It checks that the entered text is a phone number
 * or an email, then opens TransferAccountsTwoActivity with that text as "phone" and this screen's
 * "total_money" extra.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Validator;

/**
 * 转到支付宝账户第一步
 */

public class TransferAccountsOneActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer_accounts_one;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"转到支付宝账户",true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // An empty field, or text that is neither a mobile number nor an email, stops with a
        // toast; only input that passes one of the two checks moves on.
        if (TextUtils.isEmpty(mEdittext.getText().toString())){
            ToastUtil.show("请输入手机号或邮箱");
        }else if (!Validator.isMobile(mEdittext.getText().toString()) && !Validator.isEmail(mEdittext.getText().toString())){
            ToastUtil.show("请输入正确的手机号或邮箱地址");
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("phone",mEdittext.getText().toString());
            // total_money is read from this activity's intent and forwarded unchanged.
            // Bundle.getInt yields 0 when the key is absent, and getExtras() requires the caller
            // to have supplied extras.
            bundle.putInt("total_money",getIntent().getExtras().getInt("total_money"));
            ActivityUtils.jumpToActivity(this, TransferAccountsTwoActivity.class, bundle);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes this step after the base class has handled the back press.
        this.finish();
    }
}
