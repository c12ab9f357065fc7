/*
 * Confirmation screen shown after a phone number is submitted. It calls ActivityUtils.exitAll() as
 * soon as its views are bound, and its close icon finishes it.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;

public class FillPhoneSuccessfulActivity  extends BaseTransparentActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Runs in initView, before any user action, so the screens that registered with
        // ActivityUtils are dealt with as soon as this one appears.
        ActivityUtils.exitAll();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fill_phone_successful;
    }


    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
