/*
 * Shows cancer encyclopedia entries in a four-column grid. initData sets the layout manager and
 * requests the list, and loadNetResult fills the grid from the response under the
 * CancerEncyclopediaList tag. The loading overlay is hidden as soon as any non-null result
 * arrives, whether or not its code is 200.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.KnowledgeEncyclopediaAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CancerEncyclopediaBean;
import com.landatec.aidu.bean.KnowledgeCancersBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CancerEncyclopediaActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cancer_encyclopedia;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"癌症百科",true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four columns per row, so eight entries fill two rows.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,4));
        requestNetGet(Httpurl.Knowledge.CancerEncyclopediaList,"CancerEncyclopediaList",false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The toolbar back arrow closes the screen.
        finish();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "CancerEncyclopediaList":
                if (result != null){
                    // Hidden before parsing, so an error response also removes the loading view. A
                    // null result leaves it showing.
                    rlLoading.setVisibility(View.GONE);
                    CancerEncyclopediaBean cancerEncyclopediaBean = gson.fromJson(result, CancerEncyclopediaBean.class);
                    if (cancerEncyclopediaBean.getCode() ==  200){
                        // The entries sit two levels down: the bean's data object holds the list
                        // in its own data field.
                        List<KnowledgeCancersBean> data = cancerEncyclopediaBean.getData().getData();
                        mRecyclerview.setAdapter(new KnowledgeEncyclopediaAdapter(CancerEncyclopediaActivity.this,data));
                    }else {
                        // A code other than 200 is handed to Utils.getErrorMsg, and the grid is
                        // left without an adapter.
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }
}
