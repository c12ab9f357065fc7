/*
 * Shows a vertical list of entries that arrive as a JSON array string in the arguments. loadData
 * reads that string, parses it with fastjson into DataBean objects and hands them to a
 * ScheduleLabelAdapter on the RecyclerView that initView bound.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ScheduleLabelAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.TreateListBean;

import java.util.List;

public class TherapeuticScheduleLabelFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_therapeutic_schedule_label, null, false);
    }

    @Override
    public void initView(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The caller must put a JSON array of TreateListBean.DataBean objects under the list key;
        // nothing is fetched from the network here.
        String list = getArguments().getString("list");
        List<TreateListBean.DataBean> dataBeans= JSONArray.parseArray(list,TreateListBean.DataBean.class);
        // A LinearLayoutManager lays the rows out in a single vertical column.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(new ScheduleLabelAdapter(getActivity(),dataBeans));
    }
}
