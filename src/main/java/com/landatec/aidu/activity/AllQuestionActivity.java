/*
 * Lists the user's own questions in pages fetched from the server, with pull-to-refresh and
 * load-more. Every request goes through requestNetGet with the tag MyQuestion, and its reply comes
 * back to loadNetResult, which parses it, merges it into dataList and updates the adapter. The
 * loading listener and the result handler share page, last_page and isLoadMore. The listener sets
 * them before sending a request, and the handler reads them to decide whether to append or replace
 * and which spinner to stop.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AllQuestionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MyQuestionBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllQuestionActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private AllQuestionAdapter allQuestionAdapter;
    /**
     * The page currently requested, starting at 1. It is decremented again if a load-more request
     * fails.
     */
    int page = 1;
    List<MyQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Stays 0 until the first successful reply, so a load-more before then shows the no-more
     * footer instead of sending a request.
     */
    private int last_page;
    private boolean isLoadMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_question;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的提问", true);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.Topic.MyQuestion + page, "MyQuestion");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Topic.MyQuestion + page, "MyQuestion");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with page 2 and last_page 3, page 3 is requested; on the next
                // load-more, 3 is not less than 3, so only the no-more footer is shown.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Topic.MyQuestion + page, "MyQuestion");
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
            case "MyQuestion":
                // A null json means the request itself failed, and the spinner is stopped through
                // onRequestFailed.
                if (json != null) {
                    MyQuestionBean myQuestionBean = gson.fromJson(json, MyQuestionBean.class);
                    if (myQuestionBean.getCode() == 200) {
                        last_page = myQuestionBean.getData().getLast_page();
                        List<MyQuestionBean.DataBeanX.DataBean> data = myQuestionBean.getData().getData();
                        // A refresh replaces the list while a load-more appends to it, and each
                        // stops only its own spinner.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        // An empty list after a successful reply hides the recycler view.
                        if (dataList.size() == 0) {
                            mRecyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        onRequestFailed();
                    }
                    // Runs after a non-200 reply too, so the list is redrawn from whatever
                    // dataList still holds.
                    setAdapter();
                } else {
                    onRequestFailed();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is created once around dataList. Later replies change that same list and
        // only notify the adapter.
        if (allQuestionAdapter == null) {
            allQuestionAdapter = new AllQuestionAdapter(this, dataList);
            mRecyclerview.setAdapter(allQuestionAdapter);
        } else {
            allQuestionAdapter.notifyDataSetChanged();
        }
    }

    private void onRequestFailed() {
        if (isLoadMore) {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed request for page 3 leaves page at 2.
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
