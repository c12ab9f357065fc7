/*
 * Shows live-stream search results as a two-column grid that is loaded page by page, 10 items per
 * request. loadData reads the search suffix from the arguments, sets up the list and requests page
 * 1. The pull-to-refresh and load-more callbacks set page and isLoadMore before each request.
 * loadNetResult reads these flags to decide whether a response replaces the list, is appended to
 * it, or shows the empty-search view. dataBeanX keeps the last parsed page so that load-more can
 * compare against its page count.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BroadCastAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BroadCastListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：直播搜索结果界面
 */
public class SearchBroadCastFragment extends BaseFragment {

    /**
     * Search suffix read from the "param" argument. It is appended directly after "pageSize=10" in
     * every request URL, so whatever it holds follows that value with no separator added.
     */
    String param;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.rl_null_search)
    RelativeLayout rl_null_search;

    private BroadCastAdapter broadCastAdapter;

    /**
     * Last parsed response page. onLoadMore reads its page count, so at least one "mediaList"
     * response must have been parsed before load-more can run.
     */
    private BroadCastListBean.DataBeanX dataBeanX;

    /**
     * 1-based index of the last requested page. A refresh resets it to 1 and load-more increments
     * it before requesting.
     */
    int page = 1;
    /**
     * Tells loadNetResult, stopLoading and setDataList whether a response continues the list or
     * replaces it.
     */
    private boolean isLoadMore = false;
    List<BroadCastListBean.DataBeanX.DataBean> dataList = new ArrayList<BroadCastListBean.DataBeanX.DataBean>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast_search, null, false);
    }

    @Override
    public void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears an earlier "no more" footer so loading more works again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.MAINAPI.Search + "media&page=" + page + "&pageSize=" + 10 + param, "mediaList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with 3 pages and page already 3, no request is sent. The footer stops
                // and shows the no-more hint instead.
                if (page < dataBeanX.getPages()) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.Search + "media&page=" + page + "&pageSize=" + 10 + param, "mediaList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // If the arguments lack "param", the string is null and concatenation appends the text
        // "null" to the URL.
        param = getArguments().getString("param");
        mRecyclerview.setRefreshProgressStyle(25);//设置刷新头
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置加载更多动画
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        // Two columns per row. The request below always uses the current page, which starts at 1.
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        requestNetGet(Httpurl.MAINAPI.Search + "media&page=" + page + "&pageSize=" + 10 + param, "mediaList");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "mediaList":
                if (json != null) {
                    try {
                        // Only the "data" object is parsed into DataBeanX. Malformed JSON or a missing
                        // "data" object is logged, ends the pull indicator and leaves the list as it was.
                        String data = new JSONObject(json).getJSONObject("data").toString();
                        dataBeanX = gson.fromJson(data, BroadCastListBean.DataBeanX.class);
                        List<BroadCastListBean.DataBeanX.DataBean> dataBeans = dataBeanX.getData();
                        // An empty first page swaps the list for the empty-search view.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            // On load-more, an empty page only ends the footer spinner and the
                            // items already shown stay in place.
                            stopLoading();
                            if (!isLoadMore) {
                                rl_null_search.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            setDataList(dataBeans);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        stopLoading();
                    }
                }

                break;
        }
    }

    /**
     * Ends whichever indicator matches the current request type, refresh header or load-more
     * footer, and leaves the list unchanged.
     */
    private void stopLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Load-more appends, so after pages 1 and 2 of 10 items each the list holds 20. A refresh
     * clears the list first. Either way the matching indicator is stopped before the adapter is
     * updated.
     */
    private void setDataList(List<BroadCastListBean.DataBeanX.DataBean> dataBeans) {
        if (isLoadMore) {
            dataList.addAll(dataBeans);

            mRecyclerview.loadMoreComplete();
        } else {
            dataList.clear();

            dataList.addAll(dataBeans);
            mRecyclerview.refreshComplete();
        }

        setAdapter();
    }

    private void setAdapter() {
        // The adapter is created and attached on the first non-empty result. Every later result
        // hands the same list object to setData again.
        if (broadCastAdapter == null) {
            broadCastAdapter = new BroadCastAdapter(getActivity());
            mRecyclerview.setAdapter(broadCastAdapter);
            broadCastAdapter.setData(dataList);
        } else {
            broadCastAdapter.setData(dataList);
        }

    }
}
