/*
 * Checks for a stored login token and, when there is none, starts one-tap phone-number login
 * through JVerificationInterface. If one-tap is unusable, the user taps the switch link, or a
 * result code other than 6000 or 6002 comes back, LoginActivity opens instead. A 6000 token is
 * posted to Httpurl.LOGINAPI.Oauth through OkHttpUtils. loginSuccess parses the reply with Gson
 * and saveLoginData writes the user fields through SPUtils; then a "loginSuccess" EventBean is
 * posted and MainActivity opens. One static loading dialog covers the wait: loginAuth shows it,
 * and the verification result or the fallback dismisses it.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.landatec.aidu.MainActivity;
import com.landatec.aidu.activity.LoginActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.LoginBean;
import com.landatec.aidu.weight.CustomLoadingDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    /**
     * Replaced with a new instance for each token exchange; that instance holds the callback that
     * forwards the server reply to loginSuccess.
     */
    private static OkHttpUtils  okHttpUtils;
    /**
     * Created and shown only while null; dismissLoadDialog dismisses it and clears the field, so
     * the next showLoadingDialog creates a new one.
     */
    private static CustomLoadingDialog loadingDailog;

    /**
     * 是否已登录，未登录时发起一键登录
     */

    public static boolean isNotNeedLogin(Context context) {
        // The token is read through the application context, so the passed context only matters
        // for the SDK and for navigation; a missing or empty token counts as logged out.
        String token = (String) SPUtils.getParam(MyApplication.getContext(), "token", "");
        if (TextUtils.isEmpty(token)) {
            JVerificationInterface.setDebugMode(false);
            JVerificationInterface.init(context);
            // Login runs asynchronously, so false only means a login flow has started; the outcome
            // shows up later as the "loginSuccess" event or an opened screen.
            loginAuth(context);
            return false;
        }
        return true;
    }

    /**
     * Same token test as isNotNeedLogin, but nothing is initialised and no screen opens.
     */
    public static boolean isLogin(Context context) {
        String token = (String) SPUtils.getParam(MyApplication.getContext(), "token", "");
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * Shows the loading dialog, builds the custom authorization page and starts
     * JVerificationInterface.loginAuth; the result arrives later in the VerifyListener below.
     */
    private static void loginAuth(Context context) {
        showLoadingDialog(context);
        final Context mContext = context;
        // If the SDK reports one-tap verification as unusable, the dialog closes and LoginActivity
        // opens; mContext must be an Activity for this cast.
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {
            dismissLoadDialog();
            ActivityUtils.jumpToActivity((Activity) mContext, LoginActivity.class, null);
            return;
        }
        // Custom "switch to another method" link on the authorization page, centred horizontally
        // 420 dp from the top; its click handler below leaves one-tap login.
        TextView textView = new TextView(mContext);
        textView.setText("切换到其他方式");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#98A0AF"));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, Utils.dp2px(420), 0, 0);
        textView.setPadding(10, 10, 10, 5);
        textView.setLayoutParams(layoutParams);
        Toast toast = Toast.makeText(context, "请阅读并勾选《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg") //设置授权页面的背景图片
                .setNavColor(0xff0086d0)//顶部导航颜色
                .setNavText("登录")//顶部布局文本内容
                .setNavTextColor(0xffffffff)//顶部布局字体颜色
                .setLogoWidth(120)
                .setLogoHeight(120)//logo宽高
                .setLogoHidden(false)//是否隐藏logo图标
                .setNumberColor(Color.parseColor("#232830"))//手机号码的颜色
                .setLogBtnText("一键登录")//登录按钮文本
                .setLogBtnTextColor(0xffffffff)//登录按钮文本颜色
                .setLogBtnWidth(232)//登录按钮的宽度
                .setLogBtnHeight(40)//登录按钮高度
                .setLogBtnImgPath("shape_btn_jg_login")//登录按钮背景图片
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))//登录按钮文本颜色
                .setLogBtnTextSize(15)//登录按钮字体
                .setAppPrivacyColor(0xff666666,0xff0085d0)//隐私文字颜色（基础文字颜色，协议文字颜色）
                .setUncheckedImgPath("umcsdk_uncheck_image")//未选中图标路径
                .setCheckedImgPath("umcsdk_check_image")//选中图标路径
                .setSloganTextColor(Color.parseColor("#A6A5AD"))//标语文字颜色
                .setSloganOffsetY(212)//标语文本的Y轴偏移量
                .setSloganTextSize(14)//标语字体大小
                .setLogoOffsetY(66)//logo布局距离顶部高度
                .setLogoImgPath("circle_login_logo")//logo的图片
                .setNavReturnImgPath("nav_close")//返回按钮图片
                .setNumFieldOffsetY(170)//手机号码的Y轴偏移量
                .setLogBtnOffsetY(362)//登录按钮的Y轴偏移量
                .setNumberSize(25)//手机号码的字号
                .setNumberTextBold(true)//手机号码是否加粗
                .setNumFieldOffsetY(302)//手机号码的Y轴偏移量
                .setPrivacyState(false)//隐私是否打勾
                .enableHintToast(true, toast)//未勾选协议时的提示
                .setPrivacyTextSize(12)//隐私字体大小
                .setNavTransparent(true)//导航栏是否透明
                .setPrivacyWithBookTitleMark(true)//开启书名号
                .setPrivacyCheckboxHidden(false)//是否隐藏登录协议前的checkbox
                .setCheckedImgPath("icon_login_checkbox_checked")//隐私选择框选中时的图片
                .setUncheckedImgPath("icon_login_checkbox_normal")//隐私选择框未勾选时的图片
                .setPrivacyCheckboxSize(15)//隐私协议前的选择框的大小
                .setAppPrivacyOne("《用户协议》","http://h5.app.example/promise")
                .setAppPrivacyTwo("《隐私政策》","http://h5.app.example/agreement")
                .addCustomView(textView, false, new JVerifyUIClickCallback() {
                    // Closes the authorization page before opening LoginActivity so the one-tap
                    // page is not left behind it; the callback's own context is cast to Activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        JVerificationInterface.dismissLoginAuthActivity();
                        ActivityUtils.jumpToActivity((Activity) context, LoginActivity.class, null);
                    }
                })
                .setPrivacyOffsetY(30)
                .build();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        final LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置自动关闭页面
        settings.setTimeout(15 * 1000);//设置超时时间
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                LogUtils.e("---","cmd="+i+"------"+s);
            }
        });
        JVerificationInterface.loginAuth(mContext, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                // The loading dialog is dismissed for every result code, before any branching.
                dismissLoadDialog();
                LogUtils.e("---",code+" ---"+operator);
                // A 6000 result carries a token that is exchanged with the server as the form
                // field "token". The reply goes to loginSuccess without checking the success flag.
                // A failed request passes an empty string, which Gson parses to null, so the call
                // ends in loginSuccess's catch branch.
                if (code == 6000) {
                    Map<String, String> mHashMap = new HashMap<>();
                    mHashMap.clear();
                    mHashMap.put("token", token);
                    okHttpUtils = new OkHttpUtils(mContext);
                    okHttpUtils.doHttpPost(Httpurl.LOGINAPI.Oauth, mHashMap, new OkHttpUtils.httpCallBack() {
                        @Override
                        public void doCallBack(boolean success, String result) {
                            loginSuccess(result, mContext);
                        }
                    });
                } else if (code != 6002) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    ActivityUtils.jumpToActivity((Activity) mContext, LoginActivity.class, null);
                }
            }
        });
    }

    /**
     * Only a parsed code of 200 counts as logged in. Data is saved before the event is posted, so
     * a subscriber that reads SPUtils on "loginSuccess" already finds the new token.
     */
    private static void loginSuccess(String result, Context context) {
        try {
            Gson gson = new Gson();
            LoginBean loginBean = gson.fromJson(result, LoginBean.class);
            if (loginBean.getCode() == 200) {
                LoginUtils.saveLoginData(context, loginBean);
                EventBus.getDefault().post(new EventBean("loginSuccess"));
                ActivityUtils.jumpToActivity((Activity) context, MainActivity.class, null);
                ActivityUtils.exitAll();
            } else {
                // Other codes hand the raw reply to Utils.getErrorMsg; nothing is saved and no
                // screen changes.
                Utils.getErrorMsg(result);
            }
        } catch (Exception e) {
            // Reached on malformed or empty JSON, or when the parsed bean lacks data or user,
            // since saveLoginData dereferences both.
            ToastUtil.show("登陆失败,请联系客服");
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveLoginData(Context context, LoginBean loginBeans) {
        // This token is what isLogin and isNotNeedLogin test and what OkHttpUtils sends as the
        // Authorization header.
        SPUtils.setParam(context, "token", loginBeans.getData().getToken());
        // Ids are stored as strings via String.valueOf, which the String cast in getUserId relies
        // on.
        SPUtils.setParam(context, "invitation_code", String.valueOf(loginBeans.getData().getUser().getInvitation_code()));
        SPUtils.setParam(context, "userId", String.valueOf(loginBeans.getData().getUser().getId()));
        SPUtils.setParam(context, "is_need_login", "1");
        SPUtils.setParam(context, "phone", loginBeans.getData().getUser().getMobile());
        SPUtils.setParam(context, "name", loginBeans.getData().getUser().getName());
        // vip_start and photo are written only when non-empty, so an earlier stored value survives
        // a reply that leaves them blank.
        if (!TextUtils.isEmpty(loginBeans.getData().getUser().getVip_start())) {
            SPUtils.setParam(context, "vip_start", loginBeans.getData().getUser().getVip_start());
        }
        if (!TextUtils.isEmpty(loginBeans.getData().getUser().getAvatar_url())) {
            SPUtils.setParam(context, "photo", loginBeans.getData().getUser().getAvatar_url());
        }
        // isOldUser is stored as a boolean; for a new user the mobile number is also passed to
        // DataStatisticsUtils.initNewUser.
        SPUtils.setParam(context, "isOldUser", loginBeans.getData().getUser().isOldUser());
        if (!loginBeans.getData().getUser().isOldUser()) {
            DataStatisticsUtils.initNewUser(context,loginBeans.getData().getUser().getMobile());
        }

    }

    /**
     * Does nothing while a dialog already exists, so repeated calls do not stack a second dialog.
     */
    public static void showLoadingDialog(Context context) {
        if (loadingDailog == null) {
            loadingDailog = new CustomLoadingDialog(context);
            loadingDailog.show();
        }
    }

    public static void dismissLoadDialog() {
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
        loadingDailog = null;
    }

    /**
     * Both getters return "" until saveLoginData has stored a value.
     */
    public static String getPhone(Context context) {
        return (String) SPUtils.getParam(context, "phone", "");
    }

    public  static  String getUserId(Context context){
        return (String) SPUtils.getParam(context, "userId", "");

    }
}
