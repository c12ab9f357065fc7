/*
 * Shows a static screen with a back-enabled toolbar and an empty title. It loads no data, sets no
 * listeners, and finishes when the toolbar back action fires.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

/*
诊断报告支付成功界面
 */
public class PayDetectionSuccessActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_detection_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }

    /**
     * No data to load; the screen's content comes entirely from its layout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
