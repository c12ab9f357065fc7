/*
 * Shows a paged, two-column grid of broadcast items loaded over the network, with pull-to-refresh
 * and load-more. initData sets up the list and asks for page 1. The loading listener resets or
 * advances `page` and calls requestList, which sends a GET tagged "BroadCastList". loadNetResult
 * parses the reply into dataList, ends whichever spinner is running and hands the list to the
 * adapter through setAdapter. `isLoadMore` tells the result handler whether to append or replace,
 * and `data` keeps the page count that onLoadMore reads, so load-more relies on an earlier
 * successful reply.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BroadCastAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BroadCastListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BroadCastActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * 1-based page number appended to the list URL; onRefresh resets it to 1, onLoadMore raises
     * it, and onRequestFailed steps it back after a failed next page.
     */
    int page = 1;
    /**
     * Set by the listener before each request, so the reply appends and ends load-more, or
     * replaces and ends refresh.
     */
    private boolean isLoadMore = false;
    /**
     * Envelope of the latest successful page; its getPages() is the upper bound checked in
     * onLoadMore.
     */
    private BroadCastListBean.DataBeanX data;
    /**
     * Items on screen, kept across pages; the adapter is given this same list after every
     * successful reply.
     */
    List<BroadCastListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private BroadCastAdapter broadCastAdapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "音频FM", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        requestList();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // Clears the "no more" footer so a refreshed list can page again.
                mRecyclerview.setNoMore(false);
                page = 1;
                requestList();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With 3 pages and page at 3, no request is sent: the footer switches to its
                // no-more hint and the spinner stops.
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

    /**
     * 请求列表数据
     */
    private void requestList() {
        // The page number is concatenated onto the URL, so page 2 requests BroadCastList + "2";
        // the tag routes the reply to the matching case in loadNetResult.
        requestNetGet(Httpurl.MAINAPI.BroadCastList + page, "BroadCastList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "BroadCastList":
                // A null reply leaves the list unchanged and ends the spinner.
                if (json == null) {
                    onRequestFailed();
                    break;
                }
                BroadCastListBean fromJson = gson.fromJson(json, BroadCastListBean.class);
                if (fromJson.getCode() == 200) {
                    if (fromJson.getCode() == 200) {
                        // The field keeps the whole envelope for the page count; the local below
                        // shadows it and holds only this page's items.
                        data = fromJson.getData();
                        List<BroadCastListBean.DataBeanX.DataBean> data = fromJson.getData().getData();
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
                    onRequestFailed();
                }
                break;
        }
    }

    /**
     * Ends the spinner of the failed request; a failed next page steps page back, so the next
     * load-more asks for it again.
     */
    private void onRequestFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Creates and attaches the adapter once, on the first successful reply; later calls only pass
     * dataList again.
     */
    private void setAdapter() {
        if (broadCastAdapter == null) {
            broadCastAdapter = new BroadCastAdapter(this);
            mRecyclerview.setAdapter(broadCastAdapter);
            broadCastAdapter.setData(dataList);
        } else {
            broadCastAdapter.setData(dataList);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        this.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_broad_cast;
    }
}
