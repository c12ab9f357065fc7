/*
 * Shows a paged list of PDF case files in an XRecyclerView with pull-to-refresh and load-more.
 * Page 1 is requested in initData; refresh resets to page 1 and replaces the list, while load-more
 * advances the page until last_page and appends. Every reply arrives in loadNetResult under tag
 * "PDFList", which reads the isLoadMore flag set by the last gesture to choose append or replace,
 * toggles the empty-state view and notifies the adapter that shares dataList.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CaseFileAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.PDFListBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CaseFileActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Last page number from the most recent successful reply; it stays 0 until one arrives, so a
     * load-more before then goes straight to the no-more state.
     */
    private int last_page;
    /**
     * Passed by reference to the adapter and changed in place with clear and addAll, so
     * notifyDataSetChanged shows the new contents.
     */
    List<PDFListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    int page = 1;

    private CaseFileAdapter caseFileAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_file;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mRecyclerview.setRefreshProgressStyle(25);//设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置加载更多动画样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(CaseFileActivity.this));
        caseFileAdapter = new CaseFileAdapter(CaseFileActivity.this, dataList);
        mRecyclerview.setAdapter(caseFileAdapter);

        // The first load runs with isLoadMore false, so its reply replaces the list and ends the
        // refresh spinner.
        requestNetGet(Httpurl.EMR.PDFList + "?page=" + page, "PDFList");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "病历档案", true);
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier no-more state so load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.PDFList + "?page=" + page, "PDFList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;

                // For example page 2 with last_page 3 requests page 3; a further pull at page 3
                // shows the no-more hint instead of requesting.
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

    /**
     * Set by each gesture before its request and read when the reply arrives to choose append or
     * replace.
     */
    private boolean isLoadMore = false;

    // A failed page request stops the matching spinner, and a failed load-more steps the page
    // counter back so the next pull asks for the same page again.
    private void onPDFListFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, result, call, response, exception);
        switch (tag) {
            case "PDFList":
                if (result != null) {
                    PDFListBean pdfListBean = gson.fromJson(result, PDFListBean.class);
                    if (pdfListBean.getCode() == 200) {
                        last_page = pdfListBean.getData().getLast_page();
                        List<PDFListBean.DataBeanX.DataBean> data = pdfListBean.getData().getData();
                        // Load-more appends the new page; refresh clears the list first so stale
                        // rows don't remain.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        // An empty result hides the list and shows the ll_none layout instead.
                        if (dataList.size() > 0) {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        } else {
                            mRecyclerview.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                        caseFileAdapter.notifyDataSetChanged();
                    } else {
                        Utils.getErrorMsg(result);
                        onPDFListFailed();
                    }
                } else {
                    // A null result ends the spinner the same way as an error code.
                    onPDFListFailed();
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
