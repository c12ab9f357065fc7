/*
 * Shows a confirmation screen that loads no data and listens to no input beyond two taps. The
 * close image and the go-look text both finish the activity. The views are bound in initView, and
 * the click routing comes from the @OnClick method.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

/**
 * 提交药品成功界面
 */
public class SubmitMediniceSuccessActivity extends BaseTransparentActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_go_look)
    TextView tvGoLook;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_medinice_success;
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
     * Both branches only call finish(), so the two controls behave alike. The switch tells them
     * apart by view id.
     */
    @OnClick({R.id.img_close, R.id.tv_go_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_go_look:
                finish();
                break;
        }
    }
}
