package com.landatec.aidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.HelpDialogBean;
import com.landatec.aidu.bean.HomeBanner;
import com.landatec.aidu.fragment.HomePageFragment;
import com.landatec.aidu.fragment.MineFragment;
import com.landatec.aidu.fragment.SystemNotificationFragment;
import com.landatec.aidu.fragment.experience.ExperienceCircleFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.IMPushUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.weight.HelpOtherDialog;
import com.landatec.aidu.weight.dialog.HomePageBannerDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The screen every login ends on: four tabs over one fragment container. The tabs are added once
 * and switched with hide/show, because BaseFragment loads lazily from onHiddenChanged.
 * Which fragment each tab hosts follows the code's evidence: HomePageFragment is the v4000 home
 * page; SystemNotificationFragment is the embedded message tab (its back icon does nothing), with
 * the TUIKit conversations that wait for "login_im" and the notifications whose "replyMsg" and
 * "refreshMsg" drive the badge; ExperienceCircleFragment is the one that the "experienceCircle"
 * jump switches to (the radio id "class" is kept from the older third tab); MineFragment is the
 * only user-centre fragment.
 * It also owns what no other class of the app does: the IM login ("login_im", push tokens), the
 * unread count of the message tab, the home popups, the splash ad that LaunchActivity shows on the
 * next start, and the answers to "login_out" and "loginSuccess". It is not put into
 * ActivityUtils' flow list, so a flow's exitAll() leaves it open; exitMain() closes it.
 */
public class MainActivity extends BaseTransparentActivity {

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.mRadioButton_homepage)
    RadioButton mRadioButtonHomepage;
    @BindView(R.id.mRadioButton_message)
    RadioButton mRadioButtonMessage;
    @BindView(R.id.mRadioButton_class)
    RadioButton mRadioButtonClass;
    @BindView(R.id.mRadioButton_mine)
    RadioButton mRadioButtonMine;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    private Fragment[] fragments;
    private int currentIndex = -1;
    private long clickTime = 0L;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        fragments = new Fragment[]{new HomePageFragment(), new SystemNotificationFragment(),
                new ExperienceCircleFragment(), new MineFragment()};
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showTab(0);
        if (!TextUtils.isEmpty((String) SPUtils.getParam(this, "token", ""))) {
            loginIM();
            requestNetGet(Httpurl.IM.getUnReadCount, "unReadCount", false);
        }
        requestNetGet(Httpurl.MAINAPI.HomeBanner, "homeBanner", false);
        requestNetGet(Httpurl.MAINAPI.HelpDialog, "helpDialog", false);
        requestNetGet(Httpurl.MAINAPI.LaunchAdvertising, "launchAdvertising", false);
    }

    @Override
    public void initListener() {
    }

    /**
     * 消息 and 我的 need a login: a logged-out tap starts the login and keeps the tab shown before.
     */
    @OnClick({R.id.mRadioButton_homepage, R.id.mRadioButton_message, R.id.mRadioButton_class, R.id.mRadioButton_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRadioButton_homepage:
                showTab(0);
                break;
            case R.id.mRadioButton_message:
                showTab(LoginUtils.isNotNeedLogin(this) ? 1 : currentIndex);
                break;
            case R.id.mRadioButton_class:
                showTab(2);
                break;
            case R.id.mRadioButton_mine:
                showTab(LoginUtils.isNotNeedLogin(this) ? 3 : currentIndex);
                break;
        }
    }

    /**
     * Adds the tab's fragment on first use and hides the one shown before.
     */
    private void showTab(int index) {
        RadioButton[] buttons = {mRadioButtonHomepage, mRadioButtonMessage, mRadioButtonClass, mRadioButtonMine};
        buttons[index].setChecked(true);
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        Fragment fragment = fragments[index];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment, String.valueOf(index));
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * Gets the IM account and its signature from the backend, then logs into IM.
     */
    private void loginIM() {
        requestNetGet(Httpurl.IM.getUsersig, "usersig", false);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        if (result == null) {
            return;
        }
        try {
            switch (tag) {
                case "usersig":
                    JSONObject sig = new JSONObject(result);
                    if (sig.optInt("code") == 200) {
                        JSONObject data = sig.getJSONObject("data");
                        V2TIMManager.getInstance().login(data.optString("userid"), data.optString("usersig"), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.e("IM", "login failed, code = " + code + ", desc = " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                EventBus.getDefault().post(new EventBean("login_im"));
                                IMPushUtils.initPush();
                            }
                        });
                    }
                    break;
                case "unReadCount":
                    JSONObject unread = new JSONObject(result);
                    if (unread.optInt("code") == 200) {
                        setMessageNum(unread.optInt("data"));
                    }
                    break;
                case "homeBanner":
                    HomeBanner homeBanner = gson.fromJson(result, HomeBanner.class);
                    if (homeBanner.getCode() == 200 && homeBanner.getData() != null
                            && homeBanner.getData().getData() != null && !homeBanner.getData().getData().isEmpty()) {
                        HomePageBannerDialog bannerDialog = new HomePageBannerDialog(this);
                        bannerDialog.show();
                        bannerDialog.setData(homeBanner.getData().getData().get(0));
                    }
                    break;
                case "launchAdvertising":
                    // Stored for LaunchActivity; an answer without an ad clears the stored one.
                    JSONObject screen = new JSONObject(result);
                    if (screen.optInt("code") == 200) {
                        JSONObject ad = screen.optJSONObject("data");
                        Map<String, String> advertising = new HashMap<>();
                        if (ad != null) {
                            advertising.put("advertising_path", ad.optString("advertising_path"));
                            advertising.put("advertising_link", ad.optString("advertising_link"));
                        }
                        SPUtils.putLaunchAdvertising(this, advertising);
                    }
                    break;
                case "helpDialog":
                    final HelpDialogBean helpDialogBean = gson.fromJson(result, HelpDialogBean.class);
                    if (helpDialogBean.getCode() == 200 && helpDialogBean.getData() != null
                            && helpDialogBean.getData().getActivity() != null) {
                        HelpOtherDialog helpOtherDialog = new HelpOtherDialog(this);
                        helpOtherDialog.show();
                        helpOtherDialog.setData(helpDialogBean);
                        helpOtherDialog.setSureCallBack(new HelpOtherDialog.SureCallBack() {
                            @Override
                            public void sure() {
                                params.clear();
                                requestNetPost(Httpurl.MAINAPI.HelpOther + helpDialogBean.getData().getActivity().getId(), params, "helpOther", false);
                            }
                        });
                    }
                    break;
            }
        } catch (Exception m) {
            m.printStackTrace();
        }
    }

    private void setMessageNum(int num) {
        if (num > 0) {
            tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
            tvMessageNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getTag()) {
            case "experienceCircle":
                showTab(2);
                break;
            case "login_out":
                setMessageNum(0);
                showTab(0);
                break;
            case "loginSuccess":
                loginIM();
                requestNetGet(Httpurl.IM.getUnReadCount, "unReadCount", false);
                break;
            case "refreshMsg":
            case "replyMsg":
            case "supportMsg":
                requestNetGet(Httpurl.IM.getUnReadCount, "unReadCount", false);
                break;
        }
    }

    /**
     * HomePageFragment starts the avatar's crop from this activity (FileUtils.toCrop(getActivity(),
     * ...)), so the crop's result arrives here and is handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HomePageFragment.REQ_ZOOM) {
            fragments[0].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like LoginActivity: a second back press within 2 seconds closes the app.
     */
    private void exit() {
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            ActivityUtils.exitMain();
            ActivityUtils.exitAll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
