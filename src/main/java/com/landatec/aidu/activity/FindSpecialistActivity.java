/*
 * Shows a paged list of doctors from the server in an XRecyclerView, with pull-to-refresh and
 * load-more. initData requests page 1. The loading listener either resets to page 1 or moves to
 * the next page while it is below the server's last page. loadNetResult parses each "DoctorList"
 * response, then either replaces or extends dataList, switches between the list and the empty
 * view, and hands the list to the adapter. The listener and the result handler share the page,
 * isLoadMore and pageZong fields, and failed requests go through finishLoading.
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
import com.landatec.aidu.adapter.FindSpecialistAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.FindSpecialistBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FindSpecialistActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;

    private FindSpecialistAdapter findSpecialistAdapter;
    // total page count reported by the server
    private int pageZong;
    /**
     * Page number appended to the DoctorList URL; it starts at 1 and goes back to 1 on every
     * refresh.
     */
    int page = 1;
    /**
     * Set by the listener before each request so that loadNetResult knows whether to append to
     * dataList or replace it.
     */
    boolean isLoadMore = false;

    /**
     * Rows gathered across all loaded pages; the same list instance is passed to the adapter after
     * each successful response.
     */
    private List<FindSpecialistBean.DataBeanXX.DataBeanX.DataBean> dataList =new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_find_specialist;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "专家列表", true);
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        findSpecialistAdapter = new FindSpecialistAdapter(this);
        mRecyclerview.setAdapter(findSpecialistAdapter);
        // The first load runs with isLoadMore false, so its response replaces dataList rather than
        // appending.
        requestNetGet(Httpurl.Inquiry.DoctorList + page, "DoctorList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more footer state set once the last page was reached, so load-more
                // works again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Inquiry.DoctorList + page, "DoctorList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with pageZong 3 and page 3, no request is sent and the footer is marked
                // as having no more. pageZong stays 0 until a successful response arrives, so
                // load-more before that only stops the spinner.
                if (page < pageZong) {
                    page++;
                    requestNetGet(Httpurl.Inquiry.DoctorList + page, "DoctorList");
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
            case "DoctorList":
                if (json != null) {
                    FindSpecialistBean findSpecialistBean = gson.fromJson(json, FindSpecialistBean.class);
                    if (findSpecialistBean.getCode() == 200) {
                        // Refreshed on every successful response, so later load-more checks use
                        // the latest last-page value.
                        pageZong = findSpecialistBean.getData().getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(findSpecialistBean.getData().getData().getData());
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(findSpecialistBean.getData().getData().getData());
                            mRecyclerview.refreshComplete();
                        }
                        // The empty view depends on the whole gathered list, not only on the page
                        // just received.
                        if (dataList.size() > 0) {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            ll_none.setVisibility(View.GONE);
                        } else {
                            mRecyclerview.setVisibility(View.GONE);
                            ll_none.setVisibility(View.VISIBLE);
                        }
                        findSpecialistAdapter.setData(dataList);
                    } else {
                        // A non-200 code and a null json both stop the spinner and leave dataList
                        // and the adapter unchanged.
                        Utils.getErrorMsg(json);
                        finishLoading();
                    }
                } else {
                    finishLoading();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stops whichever spinner is running. After a failed load-more it steps page back, so the next
     * attempt requests the same page again; for example, a failed page 3 returns page to 2.
     */
    private void finishLoading() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
