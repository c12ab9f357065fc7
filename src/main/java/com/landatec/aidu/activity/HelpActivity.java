/*
 * Shows a help cover image above a paged list of help articles. initData asks for page 1. Each
 * load-more gesture asks for the next page until page reaches the last_page reported by the
 * server. loadNetResult parses each reply with gson, loads the cover only once, appends articles
 * to dataList and calls setAdapter, which creates the adapter on the first reply and refreshes it
 * afterwards. On a failed reply, onLoadFailed steps the page counter back so the next gesture asks
 * for the same page again.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.HelpListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.HelpListBean;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName HelpActivity
 * @Description 帮助中心
 */
public class HelpActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Filled from the first reply that carries a non-empty logo, and its being set stops the cover
     * from loading again.
     */
    private String help_logo;
    /**
     * Total page count from the latest reply. It stays 0 until the first reply, so a load-more
     * before then just ends with no more data.
     */
    private int last_page;
    /**
     * Becomes true at the first load-more gesture and is never reset; onLoadFailed checks it
     * before rolling back the page.
     */
    private boolean isLoadMore = false;
    private HelpListAdapter helpListAdapter;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    /**
     * Handed to the adapter by reference and only ever appended to, so notifyDataSetChanged shows
     * the new entries.
     */
    List<HelpListBean.DataBeanX.ArticlesBean.DataBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "帮助", true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the only gesture is loading more at the bottom.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.MAINAPI.helpList + "?page=" + page, "helpList");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // With last_page 3, pulls request pages 2 and then 3. On the third pull 3 < 3
                // fails, so loading stops and the no-more-data footer is set.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.helpList + "?page=" + page, "helpList");
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Tags match the second argument passed to requestNetGet.
        switch (tag) {
            case "helpList":
                // A null body is treated as a failed request.
                if (json != null) {
                    HelpListBean helpListBean = gson.fromJson(json, HelpListBean.class);
                    // Only code 200 counts as success. Any other code passes the body to
                    // Utils.getErrorMsg and takes the failure path.
                    if (helpListBean.getCode() == 200) {
                        if (TextUtils.isEmpty(help_logo)) {
                            help_logo = helpListBean.getData().getHelp_logo();
                            Glide.with(this)
                                    .load(help_logo)
                                    .centerCrop()
                                    .into(imgCover);
                        }
                        last_page = helpListBean.getData().getArticles().getLast_page();
                        List<HelpListBean.DataBeanX.ArticlesBean.DataBean> data = helpListBean.getData().getArticles().getData();
                        dataList.addAll(data);
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        Utils.getErrorMsg(json);
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
                // Runs on both success and failure, so the list view is attached even when the
                // first load fails.
                setAdapter();
                break;
            default:
                break;
        }

    }

    private void onLoadFailed() {
        // Example: a failed request for page 2 sets page back to 1, so the next pull asks for page
        // 2 again. The page > 1 check keeps the counter from dropping below 1.
        if (isLoadMore && page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    private void setAdapter() {
        // The adapter is created lazily on the first reply of any outcome.
        if (helpListAdapter == null) {
            helpListAdapter = new HelpListAdapter(this, dataList);
            mRecyclerview.setAdapter(helpListAdapter);
        } else {
            helpListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

}
