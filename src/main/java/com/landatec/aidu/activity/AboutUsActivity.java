/*
 * Shows the about screen. The layout supplies the icon and name, initData only writes the version
 * text, and both rows open the same detail activity with a different "type" extra. tvVersion can
 * be used only after ButterKnife.bind in initView has filled it.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.BuildConfig;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;

/**
 * 关于我们 (SettingActivity rl_about_us): the app's icon, name and version, with the user agreement
 * and privacy policy opened in AgreemetDetailActivity (type 1 / 2, as on the login screen).
 */
public class AboutUsActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "关于我们", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The label is the letter V followed directly by the build's version name, with no space.
        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_user_agreement, R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        // A fresh Bundle is built on each click, so the type put in for one row never carries over
        // to the other.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_user_agreement:
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle);
                break;
            case R.id.rl_privacy_policy:
                bundle.putInt("type", 2);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base toolbar handling has run.
        finish();
    }
}
