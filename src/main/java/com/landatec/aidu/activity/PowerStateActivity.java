/*
 * Lets the user pick one physical condition entry from a server list and returns it to the caller.
 * initData requests the "feeling" entries. loadNetResult attaches an adapter when the list is
 * non-empty. The finish button passes back the first checked entry under "data" with result code
 * 1100. Until a non-empty list arrives, data stays null and the button does nothing.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PowerStateAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.PowerStateBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//体力状态界面
public class PowerStateActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Null until a non-empty reply arrives; onViewClicked reads the checked flags on these
     * entries.
     */
    private List<PowerStateBean.DataBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_power_state;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "体力状态", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply arrives in loadNetResult under the tag "PowerState".
        requestNetGet(Httpurl.Inquiry.PowerState + "feeling", "PowerState");

        // The layout manager is set right away, but the adapter is only attached when the reply
        // arrives.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        if (data != null) {
            PowerStateBean.DataBean obj = null;
            boolean isCheck = false;
            // Takes the first checked entry; for example, if the second and fourth entries are
            // checked, the second is returned.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    obj = data.get(i);
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) {
                Intent intent = new Intent();
                intent.putExtra("data", obj);
                // The caller must check result code 1100 and read the chosen entry from the "data"
                // extra.
                setResult(1100, intent);
                finish();
            } else {
                // When nothing is checked, a toast asks the user to choose and the screen stays
                // open.
                ToastUtil.show("请选择体力状态");
            }
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "PowerState":
                if (json != null) {
                    PowerStateBean powerStateBean = gson.fromJson(json, PowerStateBean.class);
                    if (powerStateBean.getCode() == 200) {
                        // An empty or missing list leaves data and the adapter unchanged, so the
                        // finish button still does nothing.
                        if (powerStateBean.getData() != null && powerStateBean.getData().size() > 0) {
                            data = powerStateBean.getData();
                            PowerStateAdapter powerStateAdapter = new PowerStateAdapter(PowerStateActivity.this, data);
                            mRecyclerview.setAdapter(powerStateAdapter);
                        }

                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

}
