/*
 * Lets the user choose one side-effect option from a list passed in as JSON and returns it to the
 * caller. initView parses the "childbean" extra into dataList and initData shows it with
 * SideeffectChildAdapter, so initView must run first. The save action returns the first selected
 * item with result code 111, or shows a toast asking for at least one choice.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SideeffectChildAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;

import java.util.List;

public class SideeffectChildActivity extends BaseTransparentActivity{
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private List<OptionsBean.ChildrenBean> dataList;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_sideeffect_child;
    }
    
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "副作用记录", "保存");
        String childbean = getIntent().getExtras().getString("childbean");
        dataList = JSONArray.parseArray(childbean, OptionsBean.ChildrenBean.class);
       
    }
    
    @Override
    public void initListener() {
	    
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new SideeffectChildAdapter(this,dataList));

    }
    
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
    
    @Override
    public void onToolExecute() {
        super.onToolExecute();
        OptionsBean.ChildrenBean childrenBean = null;
        // Only the first selected item counts; e.g. flags false, true, true return the second
        // item.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect()) {
                childrenBean = dataList.get(i);
                break;
            }
        }
        
        if (childrenBean != null) {
            // ActivityUtils.exitAll runs before this activity sets its result and finishes.
            ActivityUtils.exitAll();
            Intent intent = new Intent();
            intent.putExtra("bean", childrenBean);
            setResult(111, intent);
            finish();
        } else {
            ToastUtil.show("请至少选择一项");
        }
    }
}
