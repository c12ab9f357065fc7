/*
 * Displays the special-column projects in a two-column grid. initView binds the views, sets up the
 * toolbar and installs a GridLayoutManager, and initData requests the column list tagged
 * "SpecialColumn". loadNetResult parses the reply and, on code 200, builds a SpecialColumnAdapter
 * over the projects. The toolbar's back action finishes the screen, while its execute action does
 * nothing beyond the base class.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SpecialColumnAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.SpecialColumnBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialColumnActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Replaced with a new adapter on each successful reply.
     */
    private SpecialColumnAdapter specialColumnAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_special_column;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "专栏", true);

        // The layout manager is set up front because the adapter is attached only later, once the
        // network reply arrives.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.Question.SpecialColumn, "SpecialColumn");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "SpecialColumn":
                // A null result does nothing and leaves the grid empty. A code other than 200
                // passes the raw reply to Utils.getErrorMsg.
                if (result != null) {
                    SpecialColumnBean bean = gson.fromJson(result, SpecialColumnBean.class);
                    if (bean.getCode() == 200) {
                        specialColumnAdapter = new SpecialColumnAdapter(this, bean.getData().getProjects());
                        mRecyclerview.setAdapter(specialColumnAdapter);
                    } else {
                        Utils.getErrorMsg(result);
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

    @Override
    public void onToolExecute() {
        super.onToolExecute();
    }
}
