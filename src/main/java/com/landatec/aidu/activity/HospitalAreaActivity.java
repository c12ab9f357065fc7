/*
 * Shows a two-list area picker, with provinces in one list and the cities of the selected province
 * in the other. initView binds the views and gives both lists a vertical linear layout. initData
 * sends a GET for the areas, tagged "Areas". loadNetResult parses the reply, marks the first
 * province selected, stamps each of its cities with the province name and calls setAdapter to
 * build both adapters. A province click then refills the one shared CityAdapter with that
 * province's cities, stamping the parent name on them first.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CityAdapter;
import com.landatec.aidu.adapter.ProvinceAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AreasBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 医院地区列表
 */
public class HospitalAreaActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_province)
    RecyclerView mRecyclerviewProvince;
    @BindView(R.id.mRecyclerview_city)
    RecyclerView mRecyclerviewCity;
    /**
     * Province list from the last successful Areas reply, null until then; the result handler and
     * the province click listener both index into it.
     */
    private List<AreasBean.DataBean> dataList;
    /**
     * Created once in setAdapter; province clicks only swap its data, so the city list keeps the
     * same adapter.
     */
    private CityAdapter cityAdapter;

    @Override
    public void initView() {
        // Binding must run first, because the two setLayoutManager calls below use the bound
        // fields.
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "就诊医院", true);
        mRecyclerviewProvince.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewCity.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.EMR.Areas, "Areas");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception error) {
        // The base handling runs before the tag switch, so anything it does with the reply happens
        // first.
        super.loadNetResult(tag, cacheKey, json, call, response, error);
        switch (tag) {
            case "Areas":
                // A null body skips the tag's work entirely and leaves both lists empty.
                if (null != json) {
                    AreasBean areasBean = gson.fromJson(json, AreasBean.class);
                    // Only code 200 fills the lists; any other code hands the raw JSON to
                    // Utils.getErrorMsg and leaves the screen empty.
                    if (areasBean.getCode() == 200) {
                        dataList = areasBean.getData();
                        // The first province starts as the selected row, matching the cities that
                        // setAdapter shows at start.
                        dataList.get(0).setSelect(true);
                        // Cities carry their province's name so a city row has it at hand; here
                        // every city of the first province gets that province's name.
                        for (AreasBean.DataBean.CitiesBean citiesBean : dataList.get(0).getCities()) {
                            citiesBean.setParent_name(dataList.get(0).getName());
                        }
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(this, dataList);
        provinceAdapter.setonItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The name is stamped on every click, so cities of a province picked later get it
                // too; clicking a province again just rewrites the same value.
                for (AreasBean.DataBean.CitiesBean citiesBean : dataList.get(position).getCities()) {
                    citiesBean.setParent_name(dataList.get(position).getName());
                }
                cityAdapter.setData(dataList.get(position).getCities());
            }
        });
        mRecyclerviewProvince.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this);
        cityAdapter.setData(dataList.get(0).getCities());
        mRecyclerviewCity.setAdapter(cityAdapter);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hospital_area;
    }

    @Override
    public void initListener() {
    }
}
