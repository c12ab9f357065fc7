/*
 * Lets the user pick a hospital in the city passed in through the intent and returns it to the
 * caller. initView reads the "city" extra and shows its parent and own name. initData requests
 * that city's hospitals and sets up the search list, and the response fills dataList and builds
 * the main list. Typing filters hospitals by name into searchList. Tapping a row in either list
 * copies its id and name into a NameBean and returns it with result code 111 under the "hospital"
 * extra.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.HospitalChildAdapter;
import com.landatec.aidu.adapter.HospitalFirstCharAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AreasBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.SelectHospitalBean;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectHospitalActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Hospitals of the chosen city, in server order. It is added to on each response and read by
     * the search and the main list's click handler.
     */
    List<SelectHospitalBean.DataBean> dataList = new ArrayList<>();
    /**
     * The search adapter is built over this exact list, so it is refilled in place and never
     * reassigned.
     */
    List<SelectHospitalBean.DataBean> searchList = new ArrayList<>();
    private HospitalChildAdapter searchHospitalAdapter;
    /**
     * Set in initView and used in initData to build the request URL, so initView must run first.
     */
    private AreasBean.DataBean.CitiesBean city;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_hospital;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "就诊医院", true);
        // The launching intent must carry a serializable "city" extra of this type. Without it,
        // this line fails before anything is shown.
        city = (AreasBean.DataBean.CitiesBean) getIntent().getExtras().getSerializable("city");
        // Shows the parent name and the city name joined by " > ".
        tvCity.setText(city.getParent_name() + " > " + city.getName());

    }

    @Override
    public void initData(Bundle savedInstance) {
        linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);

        searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchHospitalAdapter = new HospitalChildAdapter(this, searchList);
        searchRecyclerview.setAdapter(searchHospitalAdapter);

        // The city id is appended to the base hospital-list URL. The tag must equal the case label
        // in loadNetResult.
        requestNetGet(Httpurl.EMR.HospitalList+city.getId(),"HospitalList");

    }

    @Override
    public void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared on every edit so each query is rebuilt from scratch.
                searchList.clear();
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    rlHospital.setVisibility(View.VISIBLE);
                    searchRecyclerview.setVisibility(View.GONE);
                    editSearch.clearFocus();
                    Tools.hideInput(SelectHospitalActivity.this);
                } else {
                    rlHospital.setVisibility(View.GONE);
                    searchRecyclerview.setVisibility(View.VISIBLE);
                    List<SelectHospitalBean.DataBean> newList = new ArrayList<>();
                    if (dataList != null) {

                        for (int i = 0; i < dataList.size(); i++) {
                            // Case-sensitive substring match on the hospital name only.
                            if (dataList.get(i).getName().contains(editSearch.getText().toString())) {
                                newList.add(dataList.get(i));
                            }

                        }
                        searchList.addAll(newList);
                        searchHospitalAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        searchHospitalAdapter.setOnItemClickListener(new HospitalChildAdapter.onChildItemClickListener() {
            @Override
            public void click(int i) {
                // In the search list, i indexes searchList, not dataList.
                SelectHospitalBean.DataBean dataBean = searchList.get(i);
                // Only id and name are copied, so both the search and main-list paths return the
                // same NameBean shape.
                HospitalBean.DataBean.NameBean nameBean=new HospitalBean.DataBean.NameBean();
                nameBean.setId(dataBean.getId());
                nameBean.setName(dataBean.getName());
                Intent intent = new Intent();
                intent.putExtra("hospital", nameBean);
                setResult(111, intent);
                finish();
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "HospitalList":
                // A null body leaves nothing to parse, so the method returns early.
                if (json==null) return;
                SelectHospitalBean hospitalBean=gson.fromJson(json,SelectHospitalBean.class);
                if (hospitalBean.getCode()==200){
                    List<SelectHospitalBean.DataBean> list=hospitalBean.getData();
                    // Added after any hospitals already held, and the main list is then rebuilt
                    // from the whole dataList.
                    dataList.addAll(list);

                    setAdapter();
                }else {
                    Utils.getErrorMsg(json);
                }
                break;
        }
    }

    /**
     * A new adapter and click listener are created on every call, replacing whatever adapter the
     * list had.
     */
    private void setAdapter() {
        HospitalFirstCharAdapter hospitalFirstCharAdapter = new HospitalFirstCharAdapter(this, dataList);
        hospitalFirstCharAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HospitalBean.DataBean.NameBean nameBean=new HospitalBean.DataBean.NameBean();
                // The tapped position is used as an index into dataList.
                nameBean.setId(dataList.get(position).getId());
                nameBean.setName(dataList.get(position).getName());

                Intent intent = new Intent();
                intent.putExtra("hospital", nameBean);
                setResult(111, intent);
                finish();
            }
        });
        mRecyclerview.setAdapter(hospitalFirstCharAdapter);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }


}
