/*
 * Shows a paged list of recruitment entries. Each page is requested with requestNetGet under the
 * tag investigatorIndex and parsed in loadNetResult. The result either replaces the list (first
 * load or refresh) or is appended to it (load-more), and setAdapter then creates or refreshes the
 * adapter. The fields page, last_page and isLoadMore carry state from the refresh and load-more
 * callbacks to the response handler, and a failed load-more rolls page back so the same page is
 * asked for again.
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
import com.landatec.aidu.adapter.AllClinicalProjectAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.InvestigatorIndexBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvestigatorActivity extends BaseTransparentActivity {
    private AllClinicalProjectAdapter allClinicalProjectAdapter;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Tells loadNetResult whether the pending response should be appended; only the two loading
     * callbacks set it, and no response resets it.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number reported by the server. It stays 0 until the first good response, so a
     * load-more before then finds page 1 not below 0 and just shows the no-more footer.
     */
    private int last_page = 0;
    private int page = 1;
    List<InvestigatorIndexBean.DataBeanX.RecruitmentBean.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_investigator;
    }

    @Override
    public void initData(Bundle bundle) {
        // The first load asks for page 1 with isLoadMore still false, so its result replaces the
        // empty list.
        requestNetGet(Httpurl.ClinicalRecruitment.investigatorIndex + "?page=" + this.page, "investigatorIndex");
    }

    @Override
    public void initListener() {
        this.mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                InvestigatorActivity.this.isLoadMore = false;
                // Refresh restarts at page 1 and clears the no-more footer, so scrolling can page
                // again.
                InvestigatorActivity.this.page = 1;
                InvestigatorActivity.this.mRecyclerview.setNoMore(false);
                InvestigatorActivity.this.requestNetGet(Httpurl.ClinicalRecruitment.investigatorIndex + "?page=" + InvestigatorActivity.this.page, "investigatorIndex");
            }

            @Override
            public void onLoadMore() {
                InvestigatorActivity.this.isLoadMore = true;
                // Example: with last_page 3 and page 2, page becomes 3 and is requested; the next
                // load-more at page 3 takes the path below, ending the spinner and showing the
                // no-more hint.
                if (InvestigatorActivity.this.page < InvestigatorActivity.this.last_page) {
                    InvestigatorActivity.this.page++;
                    InvestigatorActivity.this.requestNetGet(Httpurl.ClinicalRecruitment.investigatorIndex + "?page=" + InvestigatorActivity.this.page, "investigatorIndex");
                    return;
                }
                InvestigatorActivity.this.mRecyclerview.loadMoreComplete();
                InvestigatorActivity.this.mRecyclerview.setNoMore(true);
            }
        });
    }

    @Override
    public void initView() {
        // Must run before any @BindView field is touched; toolBar and mRecyclerview are null until
        // then.
        ButterKnife.bind(this);
        initToolBar(this.toolBar, true, "临床招募", true);
        this.mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerview.setRefreshProgressStyle(25);
        this.mRecyclerview.setLoadingMoreProgressStyle(25);
        this.mRecyclerview.getDefaultFootView().setNoMoreHint("没有更多数据了~~~~");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Responses for any other tag get only the base-class handling above.
        if (!tag.equals("investigatorIndex")) {
            return;
        }
        if (json != null) {
            InvestigatorIndexBean investigatorIndexBean = this.gson.fromJson(json, InvestigatorIndexBean.class);
            if (investigatorIndexBean.getCode() == 200) {
                this.last_page = investigatorIndexBean.getData().getRecruitment().getLast_page();
                List<InvestigatorIndexBean.DataBeanX.RecruitmentBean.DataBean> data = investigatorIndexBean.getData().getRecruitment().getData();
                // A page with items, or an empty later page when items are already listed, keeps
                // the list visible; only an empty first load or refresh shows llNone. For example,
                // a refresh returning 0 items hides the list, while a load-more returning 0 after
                // 30 items keeps it.
                if (data.size() > 0 || (this.isLoadMore && this.dataList.size() > 0)) {
                    // Toggles between the list and the empty placeholder.
                    this.mRecyclerview.setVisibility(View.VISIBLE);
                    this.llNone.setVisibility(View.GONE);
                } else {
                    this.mRecyclerview.setVisibility(View.GONE);
                    this.llNone.setVisibility(View.VISIBLE);
                }
                if (this.isLoadMore) {
                    this.dataList.addAll(data);
                    this.mRecyclerview.loadMoreComplete();
                } else {
                    // Refresh replaces rather than appends, so pulling to refresh does not
                    // duplicate entries.
                    this.dataList.clear();
                    this.dataList.addAll(data);
                    this.mRecyclerview.refreshComplete();
                }
            } else {
                // A non-200 code gets the same rollback as a missing body.
                Utils.getErrorMsg(json);
                onRequestFailed();
            }
        } else {
            onRequestFailed();
        }
        // Also runs on failure, so the adapter is created even when the very first request fails.
        setAdapter();
    }

    /**
     * Undoes the page increment made in onLoadMore, so the next load-more retries the same page;
     * for example, a failed request for page 3 sets page back to 2. A refresh only needs its
     * spinner stopped.
     */
    private void onRequestFailed() {
        if (this.isLoadMore) {
            this.page--;
            this.mRecyclerview.loadMoreComplete();
        } else {
            this.mRecyclerview.refreshComplete();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    private void setAdapter() {
        // The adapter is built once with dataList; later responses change dataList in place and
        // only notify, so dataList must not be reassigned.
        if (this.allClinicalProjectAdapter == null) {
            this.allClinicalProjectAdapter = new AllClinicalProjectAdapter(this, this.dataList);
            this.mRecyclerview.setAdapter(this.allClinicalProjectAdapter);
        } else {
            this.allClinicalProjectAdapter.notifyDataSetChanged();
        }
    }
}
