/*
 * Loads a paged question list from the server and shows it in a pull-to-refresh list. The fragment
 * arguments choose between the general list, filtered by tag and search text, and the followed
 * list. The list's refresh and load-more callbacks set page and isLoadMore, then requestData
 * builds the URL. loadNetResult parses the reply by request tag and either replaces or appends to
 * the matching data list before the adapter is notified. pageZong, stored from each successful
 * reply, bounds how far load-more may go. loadData must read the arguments before any request,
 * since requestData dereferences questionTitle.
 */
package com.landatec.aidu.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AttentionQuestionListAdapter;
import com.landatec.aidu.adapter.QuestionListAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.AttentionQuestionBean;
import com.landatec.aidu.bean.QuestionListBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllPaidQuestionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_none)
    TextView tv_none;
    /**
     * 1-based page number concatenated right after the URL constant; load-more raises it before
     * requesting and onLoadFailed lowers it again, so it keeps naming the last page that actually
     * loaded.
     */
    int page = 1;
    /**
     * Decides whether a reply appends to or replaces the data list; it is set by the listener
     * before each request and read in loadNetResult and onLoadFailed.
     */
    private boolean isLoadMore = false;
    /**
     * Total page count from the last successful reply. It starts at 0, so a load-more before any
     * reply takes the no-more branch, because 1 < 0 fails.
     */
    private int pageZong;
    /**
     * Shared by reference with QuestionListAdapter; it is mutated in place and the adapter is only
     * notified.
     */
    List<QuestionListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    List<AttentionQuestionBean.DataBeanX.DataBean> attentionDataList = new ArrayList<>();
    private QuestionListAdapter questionListAdapter;
    private AttentionQuestionListAdapter attentionQuestionListAdapter;
    private String questionTitle;//标签
    private String content;//搜索内容

    @Override
    protected View initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paid_question, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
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
                // Clearing the no-more footer and resetting page to 1 makes the next reply replace
                // the list rather than append to it.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with pageZong 3 and page 3, no request is sent; the spinner stops and
                // the footer shows the no-more hint.
                if (page < pageZong) {
                    page++;
                    requestData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The "" defaults keep equals and isEmpty in requestData from failing when a key is
        // absent; getArguments itself must be non-null.
        questionTitle = getArguments().getString("questionTitle", "");
        content = getArguments().getString("content", "");
        requestData();
    }

    private void requestData() {
        // "全部" selects the general list with an optional title search, "关注" selects the followed
        // list and ignores content, and any other value is sent as a tag. For example, tag "X"
        // with empty content gives questionList + page + "&tag=" + Uri.encode("X").
        if (questionTitle.equals("全部")) {  //tag  Title
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page, "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page + "&title=" + Uri.encode(content), "questionList");
            }
        } else if (questionTitle.equals("关注")) {
            requestNetGet(Httpurl.Question.attentionQuestionList + page, "attentionQuestionList");
        } else {
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page + "&tag=" + Uri.encode(questionTitle), "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page + "&tag=" + Uri.encode(questionTitle) + "&title=" + Uri.encode(content), "questionList");
            }
        }
    }

    /**
     * Undoes the load-more page increment so a retry asks for the same page, and stops whichever
     * spinner the failed request started.
     */
    private void onLoadFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "questionList":
                // A null json is treated as a failed request; the exception argument is not
                // examined.
                if (json != null) {
                    QuestionListBean dataListBean = gson.fromJson(json, QuestionListBean.class);
                    // Any code other than 200 shows the server message through Utils.getErrorMsg
                    // and rolls back like a network failure.
                    if (dataListBean.getCode() == 200) {
                        // pageZong is taken from last_page here but from pages in the followed
                        // branch, and it is updated even when the page is empty.
                        pageZong = dataListBean.getData().getLast_page();
                        if (dataListBean.getData().getData() != null && dataListBean.getData().getData().size() > 0) {
                            if (isLoadMore) {
                                dataList.addAll(dataListBean.getData().getData());
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                dataList.addAll(dataListBean.getData().getData());
                                mRecyclerview.refreshComplete();
                            }
                            mRecyclerview.setVisibility(View.VISIBLE);
                            tv_none.setVisibility(View.GONE);
                            setAdapter();
                        } else {
                            if (!TextUtils.isEmpty(content)) {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_none.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_none.setVisibility(View.VISIBLE);
                            }
                            if (isLoadMore) {
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                mRecyclerview.refreshComplete();
                            }
                            setAdapter();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
                break;
            case "attentionQuestionList":
                if (json != null) {
                    AttentionQuestionBean attentionQuestionBean = gson.fromJson(json, AttentionQuestionBean.class);
                    if (attentionQuestionBean.getCode() == 200) {
                        pageZong = attentionQuestionBean.getData().getPages();
                        // The followed branch does no empty-page check and leaves the list and
                        // tv_none visibility unchanged.
                        if (isLoadMore) {
                            attentionDataList.addAll(attentionQuestionBean.getData().getData());
                            mRecyclerview.loadMoreComplete();
                        } else {
                            attentionDataList.clear();
                            attentionDataList.addAll(attentionQuestionBean.getData().getData());
                            mRecyclerview.refreshComplete();
                        }
                        setAttentionAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
                break;
        }
    }

    private void setAttentionAdapter() {
        // The adapter is created and attached on the first reply only; later replies just notify
        // it, since it holds the same list object that was modified above.
        if (attentionQuestionListAdapter == null) {
            attentionQuestionListAdapter = new AttentionQuestionListAdapter(getActivity(), attentionDataList);
            mRecyclerview.setAdapter(attentionQuestionListAdapter);
        } else {
            attentionQuestionListAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        if (questionListAdapter == null) {
            questionListAdapter = new QuestionListAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(questionListAdapter);
        } else {
            questionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing until a reply has attached an adapter, then triggers the list's refresh.
     */
    public void refreshList() {
        if (mRecyclerview.getAdapter() != null) {
            mRecyclerview.refresh();
        }
    }
}
