/*
 * Shows the screen for a successful goods exchange, where the back image is the only control;
 * tapping it calls ActivityUtils.exitAll and then finishes this activity.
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

/**
 * 类描述：兑换商品成功
 */
public class ExchangeGoodsSuccessActivity extends BaseTransparentActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Left empty because the only click is wired through the OnClick annotation.
     */
    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_goods_success;
    }

    @Override
    public void initView() {
        // Fills imgBack and attaches the back handler; the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        ActivityUtils.exitAll();
        finish();
    }
}
