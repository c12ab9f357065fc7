/*
 * Login screen offering phone-number or WeChat login, both gated on the agreement checkbox, plus
 * links to the agreement texts and a privacy dialog shown whenever the stored privacy flag is
 * false. WeChat login goes through the Umeng SDK: WxLogin requests platform info, authListener
 * copies the returned fields into the inherited params map and posts them to the WXLogin endpoint,
 * and loadNetResult handles the reply by its tag. A code of 200 saves the login, syncs the device
 * id and opens MainActivity, while 417 forwards the same params to the phone-binding screen. Back
 * is intercepted so that two presses within two seconds exit the app.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.landatec.aidu.MainActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.LoginBean;
import com.landatec.aidu.bean.WXLoginMap;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SDKUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.ShowPrivacyDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseTransparentActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.img_use_phone)
    ImageView imgUsePhone;
    @BindView(R.id.img_use_wexin)
    ImageView imgUseWexin;

    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 puts the first press
     * in the toast branch.
     */
    private long clickTime = 0L;

    @Override
    public int getLayoutResId() {
        // From API 21 the layout is drawn behind a transparent status bar. The window flags are
        // applied here as a side effect of supplying the layout id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Binding comes first so the @BindView fields and the @OnClick handler are wired before
        // anything uses them. ButterKnife resolves LoginActivity_ViewBinding for this.
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initLoadingDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
      //    读取本地登录信息
        String token = (String) SPUtils.getParam(this, "token", "");
        // A stored token goes straight to MainActivity. The method does not return after finish,
        // so the privacy check below still runs.
        if (!TextUtils.isEmpty(token)) {
            ActivityUtils.jumpToActivity(this, MainActivity.class, null);
            finish();
        }
        boolean isShowPrivacyDialog = (boolean) SPUtils.getChatParam(this, "isShowPrivacyDialog", false);
        if (!isShowPrivacyDialog) {
            PrivacyDialog();
        }
    }
    private LoadingDailog loadingDailog;
    /**
     * Created once and reused. Back can cancel it, but touching outside cannot.
     */
    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在加载...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
    }
    private UMAuthListener authListener;

    @Override
    public void initListener() {
        // WxLogin passes this listener to the SDK, so it must be assigned before the WeChat button
        // is pressed.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                loadingDailog.show();
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the key names of the SDK response are logged, not the values.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    Log.e("--login--","键 key ："+entry.getKey());
                }
                loadingDailog.dismiss();
                // params is cleared and refilled under the server's field names, whose source keys
                // differ: refresh_token comes from refreshToken, open_id from unionid, nickname
                // from screen_name. The map is kept after the request so a 417 reply can forward
                // it.
                params.clear();
                params.put("auth_type", "2");
                params.put("access_token", data.get("access_token"));
                params.put("refresh_token", data.get("refreshToken"));
                params.put("expires_in", data.get("expires_in"));
                params.put("open_id", data.get("unionid"));
                params.put("nickname", data.get("screen_name"));
                params.put("avatar", data.get("profile_image_url"));
                // The tag "WXLogin" routes the server reply to the matching case in loadNetResult.
                requestNetPost(Httpurl.LOGINAPI.WXLogin, params, "WXLogin");
                loadingDailog.dismiss();
            }
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                loadingDailog.dismiss();
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                loadingDailog.dismiss();
            }
        };
    }

    /**
     * Agreeing starts the SDK initialisation that LaunchActivity otherwise performs only once the
     * stored flag is true.
     */
    private void PrivacyDialog() {
        ShowPrivacyDialog privacyDialog=new ShowPrivacyDialog(this);
        privacyDialog.setAgreeListener(new ShowPrivacyDialog.AgreementLisener() {
            @Override
            public void agree() {
                //   同意隐私协议后初始化SDK
                SDKUtils.initSDK(MyApplication.getContext());
            }
        });
        privacyDialog.show();
    }


    @OnClick({R.id.img_close, R.id.img_use_phone, R.id.img_use_wexin, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // Shared by the two agreement links: type 1 is passed for the user-agreement link and 2
        // for the privacy-policy link to AgreemetDetailActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_use_phone:
                // Both login routes require the agreement checkbox. When it is unchecked, only a
                // reminder toast appears.
                if (mCheckBox.isChecked()) {
                    ActivityUtils.jumpToActivity(this, InputPhoneActivity.class, null);
                } else {
                    ToastUtil.show("请阅读并勾选《用户协议》及《隐私政策》");
                }
                break;
            case R.id.tv_user_agreement:
                bundle.putInt("type",1);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy:
                bundle.putInt("type",2);
                ActivityUtils.jumpToActivity(this, AgreemetDetailActivity.class, bundle);
                break;
            case R.id.img_use_wexin:
                if (mCheckBox.isChecked()) {
                    WxLogin();
                } else {
                    ToastUtil.show("请阅读并勾选《用户协议》及《隐私政策》");
                }
                break;
        }
    }
    /**
     * 微信授权登录
     */
    private void WxLogin() {
        MobclickAgent.onEvent(LoginActivity.this, "event_login_wechat");
        // The result or failure arrives asynchronously in authListener.
        UMShareAPI.get(this)
                .getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "login":
                // For this tag, a null result is reported to the user as a wrong verification
                // code.
                if (result != null) {
                    try {
                        LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            LoginUtils.saveLoginData(this,loginBean);
                            //   登陆成功同步设备Id
                            requestNetPost(Httpurl.LOGINAPI.SynDeviceId, params, "", false);
                            ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                            finish();
                        } else {
                            Utils.getErrorMsg(result);
                        }
                    } catch (Exception m) {
                        m.printStackTrace();
                    }
                } else {
                    ToastUtil.show(this, "验证码错误");
                }
                break;
            case "WXLogin":
                if (result != null) {
                    try {
                        // Parse failures print a stack trace and tell the user the login failed.
                        LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            LoginUtils.saveLoginData(this,loginBean);
                            //   登陆成功同步设备Id
                            params.clear();
                            requestNetPost(Httpurl.LOGINAPI.SynDeviceId, params,"",false);
                            ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                            // Posts loginSuccess to EventBus subscribers after MainActivity has
                            // been started.
                            EventBus.getDefault().post(new EventBean("loginSuccess"));
                            finish();
                        } else if (loginBean.getCode() == 417) {
                            //   跳转到微信登录绑定页面
                            WXLoginMap wxLoginMap=new WXLoginMap(params);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("map",wxLoginMap);
                            ActivityUtils.jumpToActivity(this,WXBindPPhoneActivity.class,bundle);
                        } else {
                            // Any other code hands the raw response to Utils.getErrorMsg.
                            Utils.getErrorMsg(result);
                        }
                    } catch (Exception m) {
                        m.printStackTrace();
                        ToastUtil.show("登录失败");
                    }
                } else {
                    ToastUtil.show("登录失败");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from running, so
        // leaving is decided only by exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当前两次点击间隔小于2秒，则判断退出程序
     */
    private void exit() {
        // Example: the first press at 10000 ms with clickTime 0 gives 10000 > 2000, so the toast
        // shows and clickTime becomes 10000. A press at 11500 gives 1500, which calls exitMain and
        // exitAll, while a press at 12500 would toast again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            ActivityUtils.exitMain();
            ActivityUtils.exitAll();
        }
    }


}
