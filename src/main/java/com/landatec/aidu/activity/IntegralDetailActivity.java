/*
 * Shows a user's points history as a paged list. Each page is fetched by appending the page number
 * to the integralDetail URL. loadNetResult parses the reply, records the total page count, and
 * either replaces or extends the shared dataList depending on whether refresh or load-more issued
 * the request. The adapter is built once over dataList and afterwards only notified, so every
 * change to the list must go through dataList itself. When the last page arrives, one extra
 * locally built entry is appended after the server's items.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.IntegralDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.IntegralDetailBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Current page, starting at 1. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before then goes straight to the no-more state.
     */
    private int last_page;
    private IntegralDetailAdapter integralDetailAdapter;
    /**
     * Tells loadNetResult whether to append to dataList or replace it. Whichever listener callback
     * issued the request sets it.
     */
    private boolean isLoadMore = false;
    List<IntegralDetailBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "积分明细", true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.MAINAPI.integralDetail + page, "integralDetail");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.MAINAPI.integralDetail + page, "integralDetail");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: on page 2 with last_page 3, this raises page to 3 and requests it. The
                // next call finds 3 < 3 false and shows the no-more footer instead.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.integralDetail + page, "integralDetail");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        switch (tag) {
            case "integralDetail":
                if (body != null) {
                    IntegralDetailBean integralDetailBean = gson.fromJson(body, IntegralDetailBean.class);
                    if (integralDetailBean.getCode() == 200) {
                        last_page = integralDetailBean.getData().getLast_page();
                        List<IntegralDetailBean.DataBeanX.DataBean> data = integralDetailBean.getData().getData();
                        // This is also true on a refresh when there is only one page (page 1,
                        // last_page 1). So the extra entry follows the final page's items whether
                        // that page was reached by refresh or by load-more.
                        if(page==last_page){
                            // A locally built entry with only action and subject set. It does not
                            // come from the server data.
                            IntegralDetailBean.DataBeanX.DataBean dataBean =new IntegralDetailBean.DataBeanX.DataBean();
                            dataBean.setAction("improve_1");
                            dataBean.setSource_subject("成为癌度大家庭的一员");
                            data.add(dataBean);
                        }
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            // Refresh clears the list before adding, so it does not hold the old
                            // pages plus page 1 again.
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(body);
                        // loadMoreFailed only acts for load-more requests. A failed refresh leaves
                        // the current list as it is.
                        loadMoreFailed();
                    }
                    // Runs for any non-null body, even when the code is not 200, so the adapter
                    // exists after the first reply.
                    setAdapter();
                } else {
                    loadMoreFailed();
                }
                break;
        }
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            // Undoes the increment made in onLoadMore, so the next load-more retries the same
            // page.
            page--;
            mRecyclerview.loadMoreComplete();
        }
    }

    private void setAdapter() {
        if(integralDetailAdapter==null){
            integralDetailAdapter = new IntegralDetailAdapter(this,dataList);
            mRecyclerview.setAdapter(integralDetailAdapter);
        }else{
            integralDetailAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
