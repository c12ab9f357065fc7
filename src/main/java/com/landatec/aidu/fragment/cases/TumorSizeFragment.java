/*
 * Shows tumor-size charts from the cancerCurve endpoint as a vertical list, with a horizontal tab
 * strip above it that filters the list by position. A pull-to-refresh calls loadData, and so does
 * an EventBus "refreshTumorSize" event, because it starts that same refresh. The "cancerCurve"
 * reply refills dataList and tabList and switches between the data layout and the empty layout.
 * Tab index 0 is an added "全部" entry, followed by one tab per item, so tab i maps to list index
 * i-1. Both adapters are built on the first successful reply and are only notified after that,
 * because they hold these same list objects.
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
import com.landatec.aidu.adapter.ChartsTabAdapter;
import com.landatec.aidu.adapter.TumorSizeChartsAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CancerCurveBean;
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

/**
 * 肿瘤大小
 */

public class TumorSizeFragment extends BaseFragment {
    /**
     * Pull-to-refresh list of charts. Its refresh callback is the only path that reloads, and
     * initView turns loading more off.
     */
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Horizontal strip of tabs built from tabList.
     */
    @BindView(R.id.mRecyclerview_tab)
    RecyclerView mRecyclerviewTab;
    /**
     * Visible when the reply holds at least one item. llNoData replaces it when the reply holds
     * none.
     */
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private TumorSizeChartsAdapter tumorSizeChartsAdapter;
    /**
     * Items now being charted. The chart adapter keeps this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<CancerCurveBean.DataBean> dataList = new ArrayList<>();
    /**
     * The "全部" entry first, then one entry per server item. The tab adapter shares this list in
     * the same way.
     */
    private List<CancerCurveBean.DataBean> tabList = new ArrayList<>();
    private ChartsTabAdapter chartsTabAdapter;
    /**
     * Full list from the last successful reply, which tab clicks use to rebuild dataList. The tab
     * adapter exists only after such a reply, so list is set before any tab can be clicked.
     */
    private List<CancerCurveBean.DataBean> list;
    private CancerCurveBean cancerCurveBean;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tumor_size,null,false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so refreshList receives events only
        // between the two calls.
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);//设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        mRecyclerview.setLoadingMoreEnabled(false);//设置不允许加载更多
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerviewTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initListener() {
        //设置下拉上拉监听
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Every reload comes through here. onLoadMore stays empty because loading more is
            // disabled.
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Sends a GET with no parameters. The reply comes back through loadNetResult with the tag
     * "cancerCurve".
     */
    @Override
    public void loadData() {
         //肿瘤大小接口
         requestNetGet(Httpurl.EMR.cancerCurve, "cancerCurve");

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "cancerCurve"://肿瘤大小
                if (json != null) {
                    cancerCurveBean = gson.fromJson(json, CancerCurveBean.class);
                    // Only code 200 counts as success. Any other code goes to Utils.getErrorMsg,
                    // and the lists and adapters stay as they were.
                    if (cancerCurveBean.getCode() == 200) {
                        list = cancerCurveBean.getData();
                        // Both lists are cleared first, so a refresh replaces the previous reply
                        // instead of adding to it.
                        dataList.clear();
                        tabList.clear();
                        dataList.addAll(list);

                        // Added tab that carries only a position named "全部", already marked
                        // checked, and no chart data. Example: a reply of [A, B] gives the tabs
                        // [全部, A, B].
                        CancerCurveBean.DataBean tabBean=new CancerCurveBean.DataBean();
                        CancerCurveBean.DataBean.PositionBean positionBean=new CancerCurveBean.DataBean.PositionBean();
                        positionBean.setPosition("全部");
                        positionBean.setChecked(true);
                        tabBean.setPosition(positionBean);
                        tabList.add(tabBean);
                        tabList.addAll(dataList);
                        // An empty reply still leaves the single "全部" tab in tabList, but the data
                        // layout is hidden.
                        if (dataList.size()==0){
                            llData.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else {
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

    private void setTabAdapter() {
        if (chartsTabAdapter==null){
            chartsTabAdapter=new ChartsTabAdapter(getActivity(),tabList);
            //点击监听
            chartsTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Index 0 restores every item, and any other index shows just one item,
                    // shifted by one for the "全部" tab. Example: with tabs [全部, A, B], clicking
                    // index 2 charts list.get(1), which is B.
                    dataList.clear();
                    if (position==0){
                        dataList.addAll(list);
                    }else
                    dataList.add(list.get(position-1));
                    tumorSizeChartsAdapter.notifyDataSetChanged();
                }
            });
            mRecyclerviewTab.setAdapter(chartsTabAdapter);
        }else {
            chartsTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the chart adapter once over dataList. Later replies only notify it, because the list
     * it holds has already been refilled.
     */
    private void setAdapter() {
        if (tumorSizeChartsAdapter==null){
            tumorSizeChartsAdapter=new TumorSizeChartsAdapter(getActivity(),dataList);
            mRecyclerview.setAdapter(tumorSizeChartsAdapter);
        }else {
            tumorSizeChartsAdapter.notifyDataSetChanged();
        }

    }
    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean mEvent) {
        // Only the "refreshTumorSize" tag acts. refresh() starts the pull-to-refresh, whose
        // listener calls loadData, and the null check covers the case where mRecyclerview is not
        // bound.
        if (mEvent.getTag().equals("refreshTumorSize")) {
            if (mRecyclerview!=null)
            mRecyclerview.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }


}
