/*
 * Shows activity_receive_patient_successful with a close icon that finishes the activity; only
 * initView does work, binding that icon.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class ReceivePatientSuccessfulActivity extends BaseTransparentActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_receive_patient_successful;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }


    /**
     * Reached through the debounced listener set in ReceivePatientSuccessfulActivity_ViewBinding;
     * finish() is its only action.
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
