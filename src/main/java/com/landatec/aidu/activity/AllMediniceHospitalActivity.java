/*
 * Shows a read-only list of hospitals handed over by the launching screen. initView binds the
 * views, sets the toolbar title and back handling, decodes the hospitalList extra from JSON and
 * hands the result to MediniceHospitalAdapter in a vertical list. initData and initListener do
 * nothing here, and the back arrow simply finishes the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MediniceHospitalAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.RecruitmentProjectBean;

import java.util.List;

public class AllMediniceHospitalActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_medinice_hospital;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "用药地点", true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The caller must supply a hospitalList extra holding a JSON array of hospital objects.
        // Without extras, getExtras() returns null and this line throws.
        List<RecruitmentProjectBean.DataBeanX.DataBean.HospitalsBean> hospitalList = JSONArray.parseArray(getIntent().getExtras().getString("hospitalList"), RecruitmentProjectBean.DataBeanX.DataBean.HospitalsBean.class);
        MediniceHospitalAdapter mediniceHospitalAdapter = new MediniceHospitalAdapter(this, hospitalList, true);
        mRecyclerview.setAdapter(mediniceHospitalAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Called after the base handler, so the toolbar back arrow closes this screen.
        finish();
    }
}
