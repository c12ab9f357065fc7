/*
 * Loads the user's three privacy rules ("collections", "follows", "questions") from the userRule
 * endpoint and sets the three switches to match. Only after a successful load does it attach
 * listeners that post each switch change to setUserRule. If the load fails or returns a non-200
 * code, the switches keep their initial state and have no listeners, so toggling them sends
 * nothing. Both replies come back through loadNetResult, keyed by tag.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.UserRuleBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.SwitchButton;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class PermissionSettingActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mSlidebutton_collection)
    SwitchButton mSlidebuttonCollection;
    @BindView(R.id.mSlidebutton_attention)
    SwitchButton mSlidebuttonAttention;
    @BindView(R.id.mSlidebutton_topic)
    SwitchButton mSlidebuttonTopic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "权限设置", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.USERAPI.userRule, "userRule");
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
    public void loadNetResult(String tag, String cacheKey, String result, Call okHttpCall, Response okHttpResponse, Exception e) {
        super.loadNetResult(tag, cacheKey, result, okHttpCall, okHttpResponse, e);
        // A null result is ignored for both tags, with no message to the user.
        if (result != null) {
            switch (tag) {
                case "userRule":
                    UserRuleBean userRuleBean = gson.fromJson(result, UserRuleBean.class);
                    if (userRuleBean.getCode() == 200) {
                        for (int i = 0; i < userRuleBean.getData().size(); i++) {
                            // Only status 1 checks a switch; any other status, or an unknown rule
                            // name, leaves it unchanged. For example, {rule: "follows", status: 1}
                            // checks the attention switch.
                            if (userRuleBean.getData().get(i).getRule().equals("collections") && userRuleBean.getData().get(i).getStatus() == 1) {
                                mSlidebuttonCollection.setChecked(true);
                            } else if (userRuleBean.getData().get(i).getRule().equals("follows") && userRuleBean.getData().get(i).getStatus() == 1) {
                                mSlidebuttonAttention.setChecked(true);
                            } else if (userRuleBean.getData().get(i).getRule().equals("questions") && userRuleBean.getData().get(i).getStatus() == 1) {
                                mSlidebuttonTopic.setChecked(true);
                            }
                        }
                        // Listeners are attached after the initial states are applied, and only
                        // when the rules loaded with code 200.
                        setListener();
                    }
                    break;
                case "setUserRule":
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        ToastUtil.show("设置成功");
                    } else {
                        // A failed save shows the server's error but does not move the switch
                        // back.
                        Utils.getErrorMsg(result);
                    }
                    break;
            }
        }
    }

    /**
     * Each switch posts its own rule name: attention sends "follows", topic sends "questions" and
     * collection sends "collections", with status "1" when on and "0" when off. params is a map
     * shared across requests, so each listener clears it first to keep entries from an earlier
     * post out of this one.
     */
    private void setListener() {
        mSlidebuttonAttention.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                params.clear();
                params.put("rule", "follows");
                if (isChecked) {
                    params.put("status", "1");
                } else {
                    params.put("status", "0");
                }
                requestNetPost(Httpurl.USERAPI.setUserRule, params, "setUserRule");
            }
        });
        mSlidebuttonTopic.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                params.clear();
                params.put("rule", "questions");
                if (isChecked) {
                    params.put("status", "1");
                } else {
                    params.put("status", "0");
                }
                requestNetPost(Httpurl.USERAPI.setUserRule, params, "setUserRule");
            }
        });
        mSlidebuttonCollection.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                params.clear();
                params.put("rule", "collections");
                if (isChecked) {
                    params.put("status", "1");
                } else {
                    params.put("status", "0");
                }
                requestNetPost(Httpurl.USERAPI.setUserRule, params, "setUserRule");
            }
        });
    }
}
