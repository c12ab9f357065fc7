/*
 * Shows case files from the server as a paged list: pull-to-refresh loads page one and load-more
 * fetches the pages after it. The listeners set page and isLoadMore before each requestNetGet.
 * loadNetResult reads isLoadMore to append to or replace dataList, which the adapter reads
 * directly. last_page from each reply bounds load-more, and finishLoading stops the spinner of a
 * failed request and rolls back its page step.
 */
package com.landatec.aidu.fragment.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CaseFileAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.PDFListBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MedicalRecordsFragment extends BaseFragment {
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private CaseFileAdapter caseFileAdapter;

    List<PDFListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    /**
     * Page last requested, sent as the page query parameter; it starts at 1.
     */
    int page = 1;
    /**
     * Stays 0 until a reply arrives, so a load-more before that ends at once with the no-more
     * footer.
     */
    private int last_page;
    /**
     * Set by the listener that fired last; it tells the reply handler whether to append or replace
     * and which spinner to stop.
     */
    private boolean isLoadMore = false;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_medical_records, null, false);
    }

    @Override
    public void initView(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears a no-more footer left by earlier paging, so load-more works again after a
                // refresh.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.PDFList + "?page=" + page, "PDFList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, two load-mores fetch pages 2 and 3; the third finds 3 < 3
                // false and shows the no-more footer.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.PDFList + "?page=" + page, "PDFList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds dataList itself, so the reply handler only needs notifyDataSetChanged.
        caseFileAdapter = new CaseFileAdapter(getActivity(), dataList);
        mRecyclerview.setAdapter(caseFileAdapter);
        // Sent with isLoadMore still false, so its reply replaces the list and ends the refresh
        // state.
        requestNetGet(Httpurl.EMR.PDFList + "?page=" + page, "PDFList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "PDFList":
                if (json != null) {
                    PDFListBean bean = gson.fromJson(json, PDFListBean.class);
                    if (bean.getCode() == (200)) {
                        last_page = bean.getData().getLast_page();
                        List<PDFListBean.DataBeanX.DataBean> data = bean.getData().getData();

                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        if (dataList == null || dataList.size() <= 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        }
                        caseFileAdapter.notifyDataSetChanged();
                    } else {
                        Utils.getErrorMsg(json);
                        finishLoading();
                    }
                } else {
                    finishLoading();
                }
                break;
        }
    }

    /**
     * For a failed load-more it also steps page back, so a failure on page 3 returns page to 2 and
     * the next load-more asks for page 3 again.
     */
    private void finishLoading() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }
}
