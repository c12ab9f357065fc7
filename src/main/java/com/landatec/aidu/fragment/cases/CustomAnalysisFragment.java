/*
 * Shows the custom analysis charts from the server in a vertical list, with a horizontal tab row
 * that narrows the list to one chart. A pull-to-refresh, or a refreshCustomAnalysis event on the
 * bus, leads to loadData, and the reply comes back in loadNetResult under the same tag. The full
 * result is kept in list and copied into dataList for the chart adapter. It is also copied into
 * tabList for the tab adapter, behind a synthetic first tab. Both adapters read those same list
 * objects, so changes are made in place and then announced to the adapters.
 */
package com.landatec.aidu.fragment.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CustomAnalysisChartsAdapter;
import com.landatec.aidu.adapter.CustomChartsTabAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CustomAnalysisBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomAnalysisFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.mRecyclerview_tab)
    RecyclerView mRecyclerviewTab;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Read by the chart adapter and only ever cleared and refilled, never reassigned; it holds
     * either every chart or the one a tab picked.
     */
    List<CustomAnalysisBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds one leading entry plus one per chart, so three charts from the server give four tabs.
     */
    List<CustomAnalysisBean.DataBean> tabList = new ArrayList<>();
    private CustomAnalysisChartsAdapter customAnalysisChartsAdapter;
    private CustomChartsTabAdapter chartsTabAdapter;
    /**
     * Unfiltered result of the last successful load; tab clicks rebuild dataList from it.
     */
    private List<CustomAnalysisBean.DataBean> list;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_custom_analysis, null, false);
    }

    @Override
    public void initView(View inflate) {
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        // Load-more is switched off, so only pull-to-refresh triggers requests.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerviewTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void loadData() {
        // The tag is what routes the reply to the matching case in loadNetResult.
        requestNetGet(Httpurl.EMR.customAnalysisCurve, "customAnalysisCurve");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "customAnalysisCurve":
                // A null body skips parsing and leaves the lists and adapters as they were.
                if (json != null) {
                    CustomAnalysisBean bean = gson.fromJson(json, CustomAnalysisBean.class);
                    if (bean.getCode() == (200)) {
                        list = bean.getData();
                        // Refilling from the whole result also drops any tab filter, so all charts
                        // show again.
                        dataList.clear();
                        tabList.clear();
                        dataList.addAll(list);

                        // The leading tab has no chart, only a target with its label, and it
                        // starts checked, so each load makes it the selected tab.
                        CustomAnalysisBean.DataBean tabBean = new CustomAnalysisBean.DataBean();
                        CustomAnalysisBean.DataBean.TargetBean targetBean = new CustomAnalysisBean.DataBean.TargetBean();
                        targetBean.setName("全部");
                        targetBean.setChecked(true);
                        tabBean.setTarget(targetBean);
                        tabList.add(tabBean);
                        tabList.addAll(dataList);

                        if (dataList == null || dataList.size() == 0) {
                            llData.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llData.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        setAdapter();
                        setTabAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // Every answer, a failed or refused one too, ends the pull-to-refresh.
                mRecyclerview.refreshComplete();
                break;

        }
    }

    /**
     * The adapter is created and attached on the first successful load; later loads only notify
     * it, since it already reads dataList.
     */
    private void setAdapter() {
        if (customAnalysisChartsAdapter == null) {
            customAnalysisChartsAdapter = new CustomAnalysisChartsAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(customAnalysisChartsAdapter);
        } else {
            customAnalysisChartsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tab 0 shows all charts, tab i shows only the chart at list index i - 1.
     */
    private void setTabAdapter() {
        // The click listener is attached once, together with the adapter. It can notify the chart
        // adapter because loadNetResult calls setAdapter before this method.
        if (chartsTabAdapter == null) {
            chartsTabAdapter = new CustomChartsTabAdapter(getActivity(), tabList);
            chartsTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    dataList.clear();
                    if (position == 0) {
                        dataList.addAll(list);
                    } else {
                        // With tabs for all, A, B and C, a click at position 2 leaves only B in
                        // dataList.
                        dataList.add(list.get(position - 1));
                    }
                    customAnalysisChartsAdapter.notifyDataSetChanged();
                }
            });
            mRecyclerviewTab.setAdapter(chartsTabAdapter);
        } else {
            chartsTabAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean event) {
        if (event.getTag().equals("refreshCustomAnalysis")) {
            if (mRecyclerview != null) {
                // Refreshes as if the list were pulled down, which runs the loading listener and
                // so loadData.
                mRecyclerview.refresh();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
