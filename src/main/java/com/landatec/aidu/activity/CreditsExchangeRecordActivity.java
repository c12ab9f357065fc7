/*
 * Shows a paged list of exchange records, fetching one page per GET request. initData asks for
 * page 1. The XRecyclerView pull-to-refresh and load-more callbacks set page and isLoadMore and
 * then call getData. loadNetResult reads isLoadMore to decide whether the reply replaces or
 * extends dataList, and it stores last_page to bound how far load-more may go. When the combined
 * list is empty, the list is hidden and the placeholder layout is shown instead.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CreditsExchangeAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ExchangeRecordBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 兑换记录
 */
public class CreditsExchangeRecordActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Page number sent with the next request; it starts at 1 and goes back to 1 on every refresh.
     */
    int page = 1;
    /**
     * The loading callbacks set this before each request, so the reply handler knows which kind of
     * load issued it.
     */
    boolean isLoadMore = false;
    /**
     * Last page reported by the server. It stays 0 until the first successful reply, so a
     * load-more before that shows the no-more footer at once.
     */
    private int last_page;
    List<ExchangeRecordBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
    private CreditsExchangeAdapter creditsExchangeAdapter;

    @Override
    public void initView() {
        // Binding has to come first, because every later line here uses the injected views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "兑换记录", true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(ProgressStyle.Pacman);
        mRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了~");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier no-more state so that load-more works again on the refreshed
                // data.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Another page is fetched only while one remains. With last_page 3, page 2 becomes
                // 3 and is requested; at page 3 the footer closes and shows the no-more hint.
                if (page < last_page) {
                    page = page + 1;
                    getData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    private void getData() {
        // The page goes in as a query parameter, so page 2 requests the endpoint with "?page=2".
        String url = Httpurl.integral.exchangeRecord + "?page=" + page;
        requestNetGet(url, "exchangeRecord");
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_credits_exchange_record;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "exchangeRecord":
                if (json != null) {
                    ExchangeRecordBean exchangeRecordBean = gson.fromJson(json, ExchangeRecordBean.class);
                    if (exchangeRecordBean.getCode() == 200) {
                        //请求成功
                        ExchangeRecordBean.DataBeanXX.DataBeanX data = exchangeRecordBean.getData().getData();
                        last_page = data.getLast_page();
                        List<ExchangeRecordBean.DataBeanXX.DataBeanX.DataBean> list = data.getData();
                        // A first load or refresh replaces the rows; load-more appends the new
                        // page after them. Either way the pull header or the footer closes.
                        if (!isLoadMore) {
                            dataList.clear();
                            mRecyclerview.refreshComplete();
                        } else {
                            mRecyclerview.loadMoreComplete();
                        }
                        dataList.addAll(list);
                        // Checked after the append, so the placeholder appears only when the whole
                        // list is empty, not just when this page is.
                        if (dataList.size() == 0) {
                            llNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!isLoadMore) {
                            mRecyclerview.refreshComplete();
                        } else {
                            // A failed load-more steps page back, so the next attempt asks for the
                            // same page again. For example, a failed request for page 2 leaves
                            // page at 1.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        }
                        Utils.getErrorMsg(json);
                    }
                    // Runs after both success and error replies. The first call attaches the
                    // adapter, and later calls only redraw dataList, which is changed in place
                    // rather than replaced.
                    setAdapter();

                }

                break;
        }

    }

    private void setAdapter() {
        // The adapter is created once, on the first reply that has a body.
        if (creditsExchangeAdapter == null) {
            creditsExchangeAdapter = new CreditsExchangeAdapter(this, dataList);
            mRecyclerview.setAdapter(creditsExchangeAdapter);
        } else {
            creditsExchangeAdapter.notifyDataSetChanged();
        }


    }
}
