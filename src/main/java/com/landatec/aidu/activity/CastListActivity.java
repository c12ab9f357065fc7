/*
 * Shows a basic case record screen whose toolbar action and next button both pass the launching
 * intent's extras on to another activity. initView binds the views, registers the activity with
 * ActivityUtils and builds a toolbar with a title and a text action. The toolbar action opens
 * UpdateCaseActivity, and the next button opens SymptomDescriptionActivity.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;

public class CastListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cast_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "基础病历", "修改");
    }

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

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Passes the same extras bundle on, so UpdateCaseActivity receives whatever this screen
        // was started with.
        ActivityUtils.jumpToActivity(this, UpdateCaseActivity.class,getIntent().getExtras());
    }

    @OnClick({R.id.tv_case, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_case:
                break;
            case R.id.tv_next:
                // Forwards the extras the same way the toolbar action does.
                ActivityUtils.jumpToActivity(this, SymptomDescriptionActivity.class,getIntent().getExtras());
                break;
        }

    }

}
