/*
 * Lets the user pick options from a list loaded from the server, with choices passed in as JSON
 * already marked, and returns the picked ones to the caller. initView parses the incoming "json"
 * extra into list. initData requests the option list, and loadNetResult stores it in data and
 * calls setAdapter, which copies each passed-in entry's fields onto the loaded entry with the same
 * id before showing the list. Typing filters data by name into dataSearch, which a second list
 * shows; both lists hold the same objects, so a selection made while searching is still there when
 * the full list returns. Tapping finish sends every selected item back as JSON.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ReferenceOptionListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ReferenceOptionBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReferenceOptionListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.mRecyclerview_search)
    XRecyclerView mRecyclerviewSearch;
    @BindView(R.id.tv_finish)
    TextView tvFinish;


    private ReferenceOptionListAdapter referenceOptionListAdapter;
    /**
     * Null until the option list loads with code 200; setSearchData and returnData skip their
     * loops while it is null.
     */
    private List<ReferenceOptionBean.DataBean.DataBean2> data;
    /**
     * The search adapter receives this instance once, so setSearchData must clear and refill this
     * same list rather than replace it.
     */
    private List<ReferenceOptionBean.DataBean.DataBean2> dataSearch = new ArrayList<>();
    private ReferenceOptionListAdapter searchAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reference_option_list;
    }

    /**
     * Options passed in by the caller; stays empty when the "json" extra is missing or empty, and
     * then setAdapter changes nothing.
     */
    List<ReferenceOptionBean.DataBean.DataBean2> list = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "分析曲线", true);
        String jsonString = getIntent().getExtras().getString("json", "");
        if (!TextUtils.isEmpty(jsonString)) {
            list = JSONArray.parseArray(jsonString, ReferenceOptionBean.DataBean.DataBean2.class);

        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setPullRefreshEnabled(false);

        // Built while the option list may not have loaded yet; the adapter keeps dataSearch and
        // shows whatever setSearchData later puts into it.
        setSearchAdapter();
    }

    private void setSearchAdapter() {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < dataSearch.size(); j++) {
                if (list.get(i).getId() == dataSearch.get(j).getId()) {
                    dataSearch.get(j).setAlias_name(list.get(i).getAlias_name());
                    dataSearch.get(j).setReference_value_max(list.get(i).getReference_value_max());
                    dataSearch.get(j).setReference_value_min(list.get(i).getReference_value_min());
                    dataSearch.get(j).setName(list.get(i).getName());
                    dataSearch.get(j).setDefault_units(list.get(i).getDefault_units());

                    dataSearch.get(j).setSelect(list.get(i).isSelect());
                    break;
                }
            }
        }
        mRecyclerviewSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ReferenceOptionListAdapter(this, dataSearch);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mRecyclerviewSearch.setAdapter(searchAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.EMR.OptionList, "OptionList");
    }

    @Override
    public void initListener() {

        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty, so typing "  " shows the full list
                // again.
                if (TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mRecyclerviewSearch.setVisibility(View.GONE);
                    // the list adapter only exists once the option list has loaded
                    if (referenceOptionListAdapter != null) {
                        referenceOptionListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // dataSearch is filled before its list is made visible.
                    setSearchData();
                    mRecyclerviewSearch.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                }

            }
        });
    }

    // 搜索数据
    private void setSearchData() {
        dataSearch.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // This is a case-sensitive substring match on the trimmed text: with "ab" typed, a
                // name "Cab" matches but "AB" does not.
                if (data.get(i).getName().contains(mEdittext.getText().toString().trim())) {
                    dataSearch.add(data.get(i));
                }
            }
        }
        // The list was changed in place, so the adapter has to be told to redraw.
        searchAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                returnData();
                break;
        }
    }

    // 返回数据到上个界面
    private void returnData() {
        List<ReferenceOptionBean.DataBean.DataBean2> selectList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    selectList.add(data.get(i));
                }
            }
        }

        if (selectList.size() > 0) {
            // 返回给上个页面
            String json = gson.toJson(selectList);
            Intent data = new Intent();
            data.putExtra("selectList", json);
            setResult(1001, data);
            finish();
        } else {
            // Nothing is returned and the screen stays open until at least one item is selected.
            ToastUtil.show("请至少选择一个部位");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "OptionList":
                // A null body is ignored, which leaves data null.
                if (json != null) {
                    ReferenceOptionBean dataBean = gson.fromJson(json, ReferenceOptionBean.class);
                    // Any code other than 200 leaves data and the list adapter unset.
                    if (dataBean.getCode() == 200) {

                        data = dataBean.getData().getData();
                        setAdapter();

                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        // For each passed-in entry, the first loaded entry with an equal id takes its alias,
        // range, name, units, selection and value. For example, a passed-in entry with id 5 that
        // is selected, loaded against ids 3 and 5, marks the loaded id 5 as selected. Passed-in
        // entries with no match do not appear.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (list.get(i).getId() == data.get(j).getId()) {
                    data.get(j).setAlias_name(list.get(i).getAlias_name());
                    data.get(j).setReference_value_max(list.get(i).getReference_value_max());
                    data.get(j).setReference_value_min(list.get(i).getReference_value_min());
                    data.get(j).setName(list.get(i).getName());
                    data.get(j).setDefault_units(list.get(i).getDefault_units());

                    data.get(j).setSelect(list.get(i).isSelect());
                    data.get(j).setValue(list.get(i).getValue());
                    break;
                }
            }
        }
        // The adapter is created only here, which is why afterTextChanged checks it for null.
        referenceOptionListAdapter = new ReferenceOptionListAdapter(this, data);
        mRecyclerview.setAdapter(referenceOptionListAdapter);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
