/*
 * Shows a list of tumour site options fetched from the server. initView attaches an adapter built
 * over the empty data list. initData requests the "position" options. loadNetResult then appends
 * the reply to that same list and notifies the adapter.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PositionChoiceAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PositionChoiceActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private PositionChoiceAdapter multipleChoiceAdapter;
    /**
     * Starts empty so the adapter can be created in initView before any reply arrives.
     */
    List<OptionsBean.DataBean> data = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multiple_choice;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "原发肿瘤部位", true);
        // This screen hides the toolbar's right-hand text.
        tvRight.setVisibility(View.GONE);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        multipleChoiceAdapter = new PositionChoiceAdapter(this, data);
        mRecyclerview.setAdapter(multipleChoiceAdapter);
        ActivityUtils.add(this);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the Options address followed by "position"; the reply arrives in loadNetResult
        // under the tag "Options".
        requestNetGet(Httpurl.EMR.Options + "position", "Options");
    }

    @Override
    public void initListener() {

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "Options":
                // A null json is ignored, leaving the list as it was.
                if (json != null) {
                    OptionsBean optionsBean = gson.fromJson(json, OptionsBean.class);
                    if (optionsBean.getCode() == 200) {
                        // addAll appends, so each successful reply adds its entries after any
                        // already shown rather than replacing them.
                        data.addAll(optionsBean.getData());
                        multipleChoiceAdapter.notifyDataSetChanged();
                    } else {
                        // Non-200 replies are handed to Utils.getErrorMsg with the raw json.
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
