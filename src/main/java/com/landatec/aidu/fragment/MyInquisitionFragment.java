/*
 * Shows the doctor's consultation orders in a pull-to-refresh list, one server page at a time.
 * Refresh and the first load ask for a page and replace dataList; load more asks for page + 1 only
 * while page is below the server's last_page, and appends. isLoadMore records which kind of
 * request is pending, so loadNetResult knows whether to replace or append, which completion call
 * to make and whether to step page back on failure. The adapter is made on the first parsed answer
 * and reused after that.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.InquisitionAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.DoctorOrderBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * "问诊" page of the doctor's answers screen: the paged list of the doctor's consultation orders
 * (Httpurl.Inquiry.DoctorOrderList + page), pull to refresh and load more, as MyInquisitionActivity.
 */
public class MyInquisitionFragment extends BaseFragment {

    private XRecyclerView mRecyclerview;
    private LinearLayout llNone;
    /**
     * 1-based number of the page last asked for; raised before a load-more request and stepped
     * back if that request returns no body.
     */
    private int page = 1;
    /**
     * Highest page the server reports; it starts at 1, so load more stops until a first answer
     * arrives.
     */
    private int last_page = 1;
    /**
     * Set by each refresh or load-more trigger and read when the answer arrives; loadData leaves
     * it as it was.
     */
    private boolean isLoadMore = false;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<DoctorOrderBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private InquisitionAdapter inquisitionAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_inquisition, null, false);
    }

    @Override
    public void initView(View view) {
        mRecyclerview = view.findViewById(R.id.mRecyclerview);
        llNone = view.findViewById(R.id.ll_none);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more footer left by an earlier load more, since the reloaded list
                // may have further pages again.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Inquiry.DoctorOrderList + page, "DoctorOrderList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: after page 2 of a last_page of 3, load more asks for page 3; the next
                // load more finds 3 < 3 false and shows the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Inquiry.DoctorOrderList + page, "DoctorOrderList");
                } else {
                    // loadMoreComplete still runs so the footer leaves its loading state, even
                    // though no request was sent.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the current page, which is 1 on a new fragment, and does not reset isLoadMore.
        requestNetGet(Httpurl.Inquiry.DoctorOrderList + page, "DoctorOrderList");
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        if (!"DoctorOrderList".equals(tag)) {
            return;
        }
        // No body counts as a failed request: a failed load more restores page so the same page is
        // asked for again, and the list and adapter stay as they were.
        if (json == null) {
            if (isLoadMore) {
                page--;
                mRecyclerview.loadMoreComplete();
            } else {
                mRecyclerview.refreshComplete();
            }
            return;
        }
        DoctorOrderBean orderBean = gson.fromJson(json, DoctorOrderBean.class);
        if (orderBean.getCode() == 200) {
            // Updated on every 200 answer, so a refresh that reports fewer pages also ends load
            // more sooner.
            last_page = orderBean.getData().getLast_page();
            List<DoctorOrderBean.DataBeanX.DataBean> dataBeans = orderBean.getData().getData();
            // A refresh replaces the list; a load more appends to it.
            if (!isLoadMore) {
                dataList.clear();
            }
            if (dataBeans != null) {
                dataList.addAll(dataBeans);
            }
            // Shows the empty view only when no page has added any item.
            llNone.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // 420: nothing to show, without an error message
            if (orderBean.getCode() != 420) {
                Utils.getErrorMsg(json);
            }
            // Any code other than 200 shows the empty view, even if earlier pages left items in
            // the list.
            llNone.setVisibility(View.VISIBLE);
        }
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
        // The list first appears here, on the first answer that has a body, whatever its code.
        if (inquisitionAdapter == null) {
            inquisitionAdapter = new InquisitionAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(inquisitionAdapter);
        } else {
            inquisitionAdapter.notifyDataSetChanged();
        }
    }
}
