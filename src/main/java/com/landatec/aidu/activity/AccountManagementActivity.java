/*
 * Lets the user manage the signed-in account. initData masks and shows the stored phone and asks
 * the credits endpoint whether WeChat is bound; the rows open the phone or close-account screens
 * or toggle the WeChat binding. Binding takes two steps: first the UMeng WeChat authorization,
 * whose result comes back through onActivityResult into authListener, then the BindWX post, whose
 * reply loadNetResult handles. Unbinding is a single post. isBindWx is the state all of these
 * share, and setWxState redraws the row label from it after each change.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.IntegralBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账户管理 (SettingActivity rl_account; IntegralSystemActivity rl_bind_weixin for request 102).
 * Change phone goes through SafetyVerificationActivity and closing the account through
 * CloseAccountActivity, both given the stored "phone". Binding WeChat signs in with UMeng exactly as
 * LoginActivity's WeChat login and sends the same fields to LOGINAPI.BindWX; unbinding calls
 * LOGINAPI.UnBindWx. A successful bind returns result 101, on which IntegralSystemActivity reloads
 * its task list. Whether WeChat is bound comes from the credits reply (IntegralBean's
 * credits_bindWx, as IntegralSystemActivity reads it): SettingActivity knows nothing of it, and
 * IntegralSystemActivity opens this screen only while it is unbound.
 */
public class AccountManagementActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.tv_wx_state)
    TextView tvWxState;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.rl_close_account)
    RelativeLayout rlCloseAccount;

    private String phone;
    /**
     * Set from the credits reply, then follows this screen's own bind and unbind replies.
     */
    private boolean isBindWx = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_management;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "账户管理", true);
        EventBus.getDefault().register(this);
    }

    /** CloseAccountActivity's "login_out": the account is gone, so this screen closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Any other event tag is ignored.
        if (bean.getTag().equals("login_out")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep this finished
        // activity registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = LoginUtils.getPhone(this);
        // 138****1234
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Keeps the first three and the last four digits; a number of any other length is
            // shown unmasked.
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            tvPhone.setText(phone);
        }
        // Draws the label before the credits reply arrives, from isBindWx's current value, which
        // is false on first open.
        setWxState();
        // The reply arrives in loadNetResult under the tag "credits" and may change the label
        // again.
        requestNetGet(Httpurl.MAINAPI.credits, "credits", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ChangePhoneActivity / BindPhoneActivity store the new number.
        String newPhone = LoginUtils.getPhone(this);
        // Reloads only when a number was stored at first open and it has changed since; the reload
        // reruns initData, which repeats the credits request too.
        if (phone != null && !phone.equals(newPhone)) {
            initData(null);
        }
    }

    private void setWxState() {
        // The label names the action a tap will take: 解除绑定 when WeChat is bound, 去绑定 when it is
        // not.
        tvWxState.setText(isBindWx ? "解除绑定" : "去绑定");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_change_phone, R.id.rl_bind_wx, R.id.rl_close_account})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // The change-phone and close-account screens both receive the number as "phone"; the
        // WeChat row doesn't use the bundle.
        bundle.putString("phone", phone);
        switch (view.getId()) {
            case R.id.rl_change_phone:
                ActivityUtils.jumpToActivity(this, SafetyVerificationActivity.class, bundle);
                break;
            case R.id.rl_bind_wx:
                // isBindWx decides the request: a bound account posts the unbind with empty
                // params, an unbound one starts the WeChat authorization.
                if (isBindWx) {
                    params.clear();
                    requestNetPost(Httpurl.LOGINAPI.UnBindWx, params, "UnBindWx", false, true);
                } else {
                    // UMeng delivers the outcome to authListener, which relies on onActivityResult
                    // below forwarding the result.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.rl_close_account:
                ActivityUtils.jumpToActivity(this, CloseAccountActivity.class, bundle);
                break;
        }
    }

    /**
     * Created once per activity; its onComplete turns the WeChat profile into the BindWX request.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Same keys as LoginActivity's WeChat login.
            params.clear();
            params.put("auth_type", "2");
            params.put("access_token", data.get("access_token"));
            params.put("refresh_token", data.get("refreshToken"));
            params.put("expires_in", data.get("expires_in"));
            // open_id is filled from the unionid value, and refresh_token above from the
            // camel-case refreshToken key.
            params.put("open_id", data.get("unionid"));
            params.put("nickname", data.get("screen_name"));
            params.put("avatar", data.get("profile_image_url"));
            requestNetPost(Httpurl.LOGINAPI.BindWX, params, "BindWX", false, true);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only reports the failure; isBindWx and the label stay as they were.
            ToastUtil.show("授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("已取消授权");
        }
    };

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // For every tag, a null json leaves isBindWx and the label untouched.
        switch (tag) {
            case "credits":
                if (json != null) {
                    IntegralBean integralBean = gson.fromJson(json, IntegralBean.class);
                    if (integralBean.getCode() == 200) {
                        // Reads the flag two levels down: from the reply's data, then from that
                        // data's own data.
                        isBindWx = integralBean.getData().getData().isCredits_bindWx();
                        setWxState();
                    }
                }
                break;
            case "BindWX":
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtil.show("绑定成功");
                        isBindWx = true;
                        setWxState();
                        // Lets the caller see that a bind happened; a later unbind on this screen
                        // does not reset this result.
                        setResult(101);
                    } else {
                        // On a non-200 code the raw reply goes to Utils.getErrorMsg, and isBindWx
                        // keeps its value.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "UnBindWx":
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtil.show("已解除绑定");
                        isBindWx = false;
                        setWxState();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to UMeng, so the WeChat authorization started from the bind row can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base toolbar handling has run.
        finish();
    }
}
