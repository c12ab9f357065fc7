/*
 * Shows the signed-in phone number and, after a confirmation dialog, asks the server to close the
 * account. Confirming runs showMyDialog and then requestNetPost with the "closeAccount" tag. The
 * reply comes back through loadNetResult. On HTTP 200 that method logs out of both chat clients,
 * clears stored preferences, posts a "login_out" event and finishes. The other button and the
 * toolbar back arrow only finish the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.xiaomi.mimc.MIMCUser;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseAccountActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_think)
    TextView tvThink;

    @Override
    public void initView() {
        // Binds the annotated fields; it must run before initToolBar and initData touch toolBar or
        // tvMobile.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "账号注销", true);


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting intent is expected to carry a "phone" extra; an absent key yields an empty
        // string, so the field shows blank.
        String phone = getIntent().getExtras().getString("phone", "");
        tvMobile.setText(phone);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_close_account;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_close, R.id.tv_think})
    public void onViewClicked(View view) {
        // tv_close opens the confirmation dialog instead of closing at once; tv_think leaves
        // without sending any request.
        switch (view.getId()) {
            case R.id.tv_close:
                showMyDialog();
                break;
            case R.id.tv_think:
                finish();
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
    private void showMyDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("")
                .setMsg("注销后，你在癌度过往留下 的数据都将被清空")
                .setNegativeButton("继续注销", R.color.voice_pressed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts with an empty parameter map; the reply is routed to loadNetResult
                        // under the tag "closeAccount".
                        requestNetPost(Httpurl.USERAPI.closeAccount, new HashMap<>(), "closeAccount", false);
                    }
                })
                .setPositiveButton("再想想", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    // Empty handler: the positive button sends nothing.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response mResponse, Exception e) {
        // super runs first, so the base class handles the response before the close-account
        // branch.
        super.loadNetResult(tag, cacheKey, result, call, mResponse, e);
        if (tag.equals("closeAccount")){
            // Only status 200 counts as success; a null response or any other code falls to the
            // failure toast.
            if (mResponse != null && mResponse.code() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    // The body's "data" string is shown as a long toast; a body that is not JSON
                    // is only logged, and the logout still proceeds.
                    try {
                        JSONObject jSONObject = new JSONObject(result);
                        Toast.makeText(CloseAccountActivity.this, jSONObject.optString("data"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                // A null user means no MIMC session is active, so there is nothing to log out or
                // destroy.
                MIMCUser user = UserManager.getInstance().getMIMCUser();
                if (null != user) {
                    user.logout();
                    user.destroy();
                }
                SPUtils.clear(CloseAccountActivity.this);
                // The result of the IM logout is ignored in both callbacks, so the local teardown
                // does not wait for it.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                // Announces the sign-out on the default EventBus so subscribers elsewhere can
                // react before this screen finishes.
                EventBus.getDefault().post(new EventBean("login_out"));
                finish();
            } else {
                ToastUtil.show("操作失败");
            }
        }
    }
}
