/*
 * Success screen shown after an operation is saved, with two image buttons. Adding again only
 * finishes this screen, returning to the screen below it. Going to the home page first calls
 * ActivityUtils.exitAll and then finishes this screen as well.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;

public class SaveOperationSuccessActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_go_honepage)
    ImageView imgGoHonepage;
    @BindView(R.id.img_again_add)
    ImageView imgAgainAdd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_save_operation_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_go_honepage, R.id.img_again_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_again_add:
                finish();
                break;
            case R.id.img_go_honepage:
                ActivityUtils.exitAll();
                finish();
                break;
        }
    }
}
