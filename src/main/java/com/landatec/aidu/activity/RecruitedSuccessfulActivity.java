/*
 * Shows activity_recruited_successful with a close icon whose tap finishes the activity; only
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

/**
 * 招募成功
 */
public class RecruitedSuccessfulActivity extends BaseTransparentActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recruited_successful;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Called through the debounced listener set in RecruitedSuccessfulActivity_ViewBinding;
     * finish() is its only action.
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
