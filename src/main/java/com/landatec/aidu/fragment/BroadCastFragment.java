/*
 * Shows broadcasts in a two-column grid fed by paged POST requests of 10 items. loadData sets up
 * the list and asks for page 1. Pull-to-refresh goes back to page 1, and load-more advances while
 * page is below the reported page count. loadNetResult keeps the reply's paging data, replaces or
 * appends dataList depending on isLoadMore, and hands the list to the adapter. Scrolling also
 * hides or shows a play bar by posting PlayBarStateBean events, guarded by a static flag in
 * ActivityRequestCode.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BroadCastAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BroadCastListBean;
import com.landatec.aidu.bean.PlayBarStateBean;
import com.landatec.aidu.constant.ActivityRequestCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BroadCastFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Paging data from the latest successful reply. onLoadMore reads its page count, so it relies
     * on at least one reply having arrived.
     */
    private BroadCastListBean.DataBeanX data;
    private BroadCastAdapter broadCastAdapter;
    private boolean scrollType = true;
    int page = 1;
    private boolean isLoadMore = false;
    List<BroadCastListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast, null, false);
    }

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void initListener() {
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The static flag is shared beyond this fragment and records the last state
                // posted, so an event goes out only when the direction changes; for example, ten
                // downward scroll callbacks in a row post false once.
                if (dy > 0) {
                    //手指向上，也就是说向下滑动，隐藏播放栏
                    if (ActivityRequestCode.scrollType) {
                        EventBus.getDefault().post(new PlayBarStateBean(false));
                        ActivityRequestCode.scrollType = false;
                    }
                } else if (dy < 0) {
                    //手指向下，也就是说向上滑动，显示播放栏
                    if (!ActivityRequestCode.scrollType) {
                        EventBus.getDefault().post(new PlayBarStateBean(true));
                        ActivityRequestCode.scrollType = true;
                    }
                }
            }
        });
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // Clears a no-more footer so load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                page = 1;
                requestList();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // On page 2 of 2 no request is made: the footer switches to the no-more hint and
                // the spinner stops.
                if (page < data.getPages()) {
                    page++;
                    requestList();
                } else {
                    mRecyclerview.setNoMore(true);
                    mRecyclerview.loadMoreComplete();
                }
            }
        });
    }

    private void requestList() {
        // params is shared with other requests, so it is cleared first to keep earlier keys out of
        // this body.
        params.clear();
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        requestNetPost(Httpurl.MAINAPI.BroadCastList, params, "BroadCastList");
    }


    @Override
    public void loadData() {
        // List setup happens here, before the first request, rather than in initView.
        mRecyclerview.setRefreshProgressStyle(25);// 设置下拉刷新Progress样式
        mRecyclerview.setLoadingMoreProgressStyle(25);// 设置上拉加载Progress样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");//设置没有更多数据的提示文案
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        requestList();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "BroadCastList":
                if (json != null) {
                    BroadCastListBean fromJson = gson.fromJson(json, BroadCastListBean.class);
                    if (fromJson.getCode() == 200) {
                        if (fromJson.getCode() == 200) {
                            data = fromJson.getData();
                            // Local list of this page's items; the field data keeps the paging
                            // information.
                            List<BroadCastListBean.DataBeanX.DataBean> data = fromJson.getData().getData();
                            // Load-more appends this page; a refresh replaces the list with page
                            // 1.
                            if (isLoadMore) {
                                dataList.addAll(data);
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                dataList.addAll(data);
                                mRecyclerview.refreshComplete();
                            }
                            setAdapter();
                        }

                    } else {
                        // A non-200 code or a null json only stops the spinner; the list stays as
                        // it was and no message is shown.
                        finishLoading();
                    }
                } else {
                    finishLoading();
                }
                break;
        }
    }

    /**
     * Picks the completion call by isLoadMore, so the right spinner stops.
     */
    private void finishLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        // Creates and attaches the adapter on the first reply; each reply then passes the whole
        // dataList through setData.
        if (broadCastAdapter == null) {
            broadCastAdapter = new BroadCastAdapter(getActivity());
            mRecyclerview.setAdapter(broadCastAdapter);
            broadCastAdapter.setData(dataList);
        } else {
            broadCastAdapter.setData(dataList);
        }
    }
}
