/*
 * Runs the settings screen. initView binds the views, sets up the toolbar and subscribes to
 * EventBus. initData reads the launching Intent and stored preferences: the 'isDoctor' extra hides
 * the permission row, and the switch mirrors the 'GXH' flag kept in SPUtils. Every row click goes
 * through onViewClicked, which logs an analytics event for most rows and opens the matching
 * screen. Logout asks for confirmation, then logs out of both chat SDKs, clears stored preferences
 * and posts 'login_out', which closes this screen and any other subscriber.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mimc.MIMCUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_suggest)
    RelativeLayout rlSuggest;//意见反馈
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;//账户管理
    @BindView(R.id.ll_permission)
    LinearLayout llPermission;//权限设置
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;//帮助
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;//关于我们
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;//清除缓存
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;//退出
    /**
     * Shows and edits the 'GXH' preference; it is not routed through onViewClicked but reports
     * changes through its own listener set in initData.
     */
    @BindView(R.id.mSwitchButton)
    SwitchButton mSwitchButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Must precede initToolBar, since toolBar is null until binding fills it.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "设置", true);
        // Paired with the unregister in onDestroy. Because the screen is registered, it also
        // receives the 'login_out' event it posts itself from showMyDialog.
        EventBus.getDefault().register(this);
    }

    /** CloseAccountActivity's "login_out": the account is gone, so this screen closes, as after its own 退出登录. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // getTag() must be non-null for any EventBean posted while this screen is open, since
        // equals is called on it.
        if (bean.getTag().equals("login_out")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null, so every launcher has to pass a Bundle; a Bundle without
        // 'isDoctor' counts as false and shows the permission row.
        boolean isDoctor = getIntent().getExtras().getBoolean("isDoctor", false);
        if (isDoctor) {
            llPermission.setVisibility(View.GONE);
        } else {
            llPermission.setVisibility(View.VISIBLE);
        }

        // Defaults to true, so a user who never touched the switch sees personalised
        // recommendations turned on.
        boolean isKai = (boolean) SPUtils.getParam(this, "GXH", true);
        // Set before the listener is attached, so restoring the stored state shows no toast and
        // writes nothing back.
        mSwitchButton.setChecked(isKai);
        mSwitchButton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isOpen) {
                // Each change is written at once; there is no save step, so the stored flag is
                // current however the screen is left.
                if (!isOpen) {
                    ToastUtil.show("已为您关闭个性化推荐");
                    SPUtils.setParam(SettingActivity.this, "GXH", false);
                } else {
                    ToastUtil.show("已为您开启个性化推荐");
                    SPUtils.setParam(SettingActivity.this, "GXH", true);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Logout confirmation; only the positive button acts, and its steps run in order: analytics
     * event, chat teardown, preference wipe, IM logout, broadcast, finish.
     */
    private void showMyDialog() {
        new IosAlertDialog(SettingActivity.this).builder().setTitle("").setMsg("是否退出登录")
                .setNegativeButton("取消", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(SettingActivity.this, "event_mine_quit");
                        MIMCUser mUser = UserManager.getInstance().getMIMCUser();
                        // No chat user exists when that login never happened, so logout and
                        // destroy run only when one was created.
                        if (mUser != null) {
                            mUser.logout();//注销mimc登陆
                            mUser.destroy();//销毁对象及IMMC登陆信息
                        }
                        // Wipes the SPUtils store, which holds 'GXH' read here and the 'token'
                        // that ShareBannerDetailActivity appends to banner URLs.
                        SPUtils.clear(SettingActivity.this);
                        // Asynchronous, and both callbacks are empty, so the screen closes without
                        // waiting and a failed logout is not reported.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });

                        // Posted before finish so every subscribed screen closes; this screen's
                        // own onEvent receives it too and calls finish.
                        EventBus.getDefault().post(new EventBean("login_out"));
                        finish();
                    }
                }).show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * One handler for all nine rows. bd is filled only for the two agreement rows, which open
     * AgreemetDetailActivity with 'type' 1 for the user agreement and 2 for the privacy policy;
     * the other screens get a null Bundle.
     */
    @OnClick({R.id.rl_suggest, R.id.rl_account, R.id.ll_permission, R.id.rl_help, R.id.rl_about_us, R.id.rl_clear, R.id.rl_logout, R.id.rl_user_agreement, R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        Bundle bd = new Bundle();
        switch (view.getId()) {
            case R.id.rl_suggest:
                Utils.MobEvent(this, "entrance_setting_feedback");
                /*意见反馈*/
                ActivityUtils.jumpToActivity(this, AdviceFeedBackActivityActivity.class, null);
                break;
            case R.id.rl_account:
                Utils.MobEvent(this, "entrance_setting_account_manage");
                /*账户管理*/
                ActivityUtils.jumpToActivity(this, AccountManagementActivity.class, null);
                break;
            case R.id.ll_permission:
                Utils.MobEvent(this, "entrance_setting_permission");
                /*权限设置*/
                ActivityUtils.jumpToActivity(this, PermissionSettingActivity.class, null);
                break;
            case R.id.rl_help:
                Utils.MobEvent(this, "entrance_setting_help");
                /*帮助*/
                ActivityUtils.jumpToActivity(this, HelpActivity.class, null);
                break;
            case R.id.rl_about_us:
                Utils.MobEvent(this, "entrance_setting_aboatus");
                /*关于我们*/
                ActivityUtils.jumpToActivity(this, AboutUsActivity.class, null);
                break;
            case R.id.rl_clear:
                /*清空缓存*/
                Utils.MobEvent(this, "entrance_setting_clear_cache");
                ToastUtil.show(this, "缓存已清空");
                break;
            case R.id.rl_logout:
                Utils.MobEvent(this, "entrance_setting_logout");
                /*退出登录*/
                showMyDialog();
                break;
            case R.id.rl_user_agreement:
                bd.putInt("type", 1);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bd);
                break;
            case R.id.rl_privacy_policy:
                bd.putInt("type", 2);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bd);
                break;
        }
    }

}
