/*
 * Loads the bill list page by page into a recycler view. initData fetches page 1, pull-to-refresh
 * starts over at page 1, and load-more asks for the next page while page is below last_page. Every
 * reply goes through loadNetResult, which replaces the list on a refresh or appends on a
 * load-more. It also rolls page back when a load-more fails, ends whichever loading indicator
 * isLoadMore names, and shows the empty view when no entries remain.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.WalletRecordAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BillListBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单 (MyWalletActivity's "账单"): the doctor's account entries from wallet.billList, page by page.
 * Amounts are in fen, shown in yuan with two decimals like MyWalletActivity's balance. Each entry
 * is read as a BillRecord: total_money (the balance after it, the field MyWalletActivity reads)
 * plus title, money and created_at, each shown in the entry's row.
 */
public class WalletRecordActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * page is the last page requested. last_page comes from the newest successful reply and stays
     * 1 until then, so load-more fetches nothing before the first reply.
     */
    private int page = 1;
    private int last_page = 1;
    /**
     * Tells loadNetResult whether the reply answers a load-more. That decides append versus
     * replace, whether page rolls back, and which completion call is made.
     */
    private boolean isLoadMore = false;
    /**
     * Never reassigned; it is cleared and refilled in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<BillListBean.DataBean.DataBeanX> dataList = new ArrayList<>();
    private WalletRecordAdapter billAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "账单", true);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new WalletRecordAdapter(this, dataList);
        mRecyclerview.setAdapter(billAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.wallet.billList + page, "billList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // A refresh starts over at page 1 and clears the no-more footer, so load-more can
                // run again.
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.wallet.billList + page, "billList", false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, a load-more at page 2 requests page 3. At page 3 the
                // footer switches to the no-more hint instead.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.wallet.billList + page, "billList", false);
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "billList":
                if (json != null) {
                    BillListBean bean = gson.fromJson(json, BillListBean.class);
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        last_page = bean.getData().getLast_page();
                        if (!isLoadMore) {
                            // A refresh replaces the list; a load-more appends to it.
                            dataList.clear();
                        }
                        if (bean.getData().getData() != null) {
                            dataList.addAll(bean.getData().getData());
                        }
                        billAdapter.notifyDataSetChanged();
                    } else {
                        Utils.getErrorMsg(json);
                        if (isLoadMore) {
                            // Undoes the page++ from onLoadMore. A failed request for page 3
                            // leaves page at 2, so the next load-more asks for page 3 again.
                            page--;
                        }
                    }
                } else if (isLoadMore) {
                    page--;
                }
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                // Evaluated after both success and failure, so a failed first load with nothing in
                // the list still shows ll_none.
                llNone.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
