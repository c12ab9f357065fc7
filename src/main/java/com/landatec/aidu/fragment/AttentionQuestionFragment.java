/*
 * Shows one paged list of questions in an XRecyclerView, picking the endpoint from the
 * "questionTitle" argument: "全部" lists all questions, "关注" lists followed questions, and any other
 * title is sent as a tag filter, with the "content" argument added as a title search where used.
 * loadData reads both arguments and makes the first request. Pull-to-refresh and load-more set
 * page and isLoadMore, then call requestData again. loadNetResult parses the reply by its request
 * tag, records the page count, clears or appends the matching list and binds its adapter. A
 * "publishQuestion" event on EventBus reloads the list when it concerns this fragment.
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
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.QuestionListBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionQuestionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_none)
    TextView tv_none;
    private String questionTitle;
    private String content;
    private QuestionListAdapter questionListAdapter;
    private AttentionQuestionListAdapter attentionQuestionListAdapter;
    /**
     * Current 1-based page; it is reset to 1 on refresh and raised only while it is below
     * pageZong.
     */
    int page = 1;
    /**
     * Total page count from the latest successful reply (last_page or pages). It stays 0 until
     * then, so a load-more before any reply only shows the no-more footer.
     */
    private int pageZong;
    /**
     * Decides whether a reply is appended or replaces the list, and whether loadMoreComplete or
     * refreshComplete stops the spinner.
     */
    private boolean isLoadMore = false;
    /**
     * Backing lists for the two adapters. They are changed in place with clear and addAll, because
     * each adapter is built once with its list and is afterwards only notified.
     */
    List<QuestionListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    List<AttentionQuestionBean.DataBeanX.DataBean> attentionDataList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_attention_question, null, false);
    }

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);
        // Needed for publishSuccess; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mRecyclerview.setRefreshProgressStyle(25);// 设置下拉刷新Progress样式
        mRecyclerview.setLoadingMoreProgressStyle(25);// 设置上拉加载Progress样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");//设置没有更多数据的提示文案
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears a no-more footer left by an earlier last page, so load-more works again
                // after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with page 3 and pageZong 3 nothing is requested: the spinner stops
                // and the footer shows the no-more hint.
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
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // Both default to empty strings. requestData depends on the questionTitle set here, so
        // this must run before any refresh or load-more.
        questionTitle = getArguments().getString("questionTitle", "");
        content = getArguments().getString("content", "");
        requestData();
    }

    private void requestData() {
        // Each URL appends page straight after the base string, then optional &tag and &title
        // parameters passed through Uri.encode, so spaces and non-ASCII text are percent-encoded;
        // for example, the tag "X Y" becomes "X%20Y".
        if (questionTitle.equals("全部")) {
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page, "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page + "&title=" + Uri.encode(content), "questionList");
            }
        } else if (questionTitle.equals("关注")) {
            // The followed list takes only the page; content is not sent.
            requestNetGet(Httpurl.Question.attentionQuestionList + page, "attentionQuestionList");
        } else {
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page + "&tag=" + Uri.encode(questionTitle), "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page + "&tag=" + Uri.encode(questionTitle) + "&title=" + Uri.encode(content), "questionList");
            }
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag is the one passed to requestNetGet; it picks which bean the result is parsed
        // into.
        switch (tag) {
            case "questionList":
                if (json != null) {
                    QuestionListBean fromJson = gson.fromJson(json, QuestionListBean.class);
                    // Any code other than 200 shows the server's error through Utils.getErrorMsg
                    // and only stops the spinner, keeping the current list.
                    if (fromJson.getCode() == 200) {
                        // Updated on every successful reply, so onLoadMore compares against the
                        // newest total.
                        pageZong = fromJson.getData().getLast_page();
                        if (fromJson.getData().getData() != null && fromJson.getData().getData().size() > 0) {
                            // Load-more appends this page; a refresh replaces the list with page
                            // 1.
                            if (isLoadMore) {
                                dataList.addAll(fromJson.getData().getData());
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                dataList.addAll(fromJson.getData().getData());
                                mRecyclerview.refreshComplete();
                            }
                            mRecyclerview.setVisibility(View.VISIBLE);
                            tv_none.setVisibility(View.GONE);
                            setAdapter();
                        } else {
                            // An empty page stops the spinner and swaps the list for the tv_none
                            // empty view.
                            completeLoading();
                            if (!TextUtils.isEmpty(content)) {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_none.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_none.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        completeLoading();
                        Utils.getErrorMsg(json);
                    }
                } else {
                    // A null json, meaning a failed request, leaves the list untouched and only
                    // ends the loading state.
                    completeLoading();
                }
                break;
            case "attentionQuestionList":
                if (json != null) {
                    AttentionQuestionBean attentionQuestionBean = gson.fromJson(json, AttentionQuestionBean.class);
                    if (attentionQuestionBean.getCode() == 200) {
                        // This reply gives its total as pages rather than last_page. An empty page
                        // here is still added, and tv_none is not touched.
                        pageZong = attentionQuestionBean.getData().getPages();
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
                        completeLoading();
                    }

                } else {
                    completeLoading();
                }
                break;
        }

    }

    /**
     * Creates and attaches the adapter on the first reply, and on later replies only notifies it.
     * questionTitle is fixed per fragment, so only one of the two adapters is used.
     */
    private void setAttentionAdapter() {
        if (attentionQuestionListAdapter == null) {
            attentionQuestionListAdapter = new AttentionQuestionListAdapter(getActivity(), attentionDataList);
            mRecyclerview.setAdapter(attentionQuestionListAdapter);
        } else {
            attentionQuestionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends whichever loading state isLoadMore names, so the header or footer spinner does not keep
     * turning after a failed or empty reply.
     */
    private void completeLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(EventBean eventBean) {
        if (eventBean.getTag().equals("publishQuestion")) {
            if (questionTitle.equals(eventBean.getMessage()) || questionTitle.equals("全部")) {
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //刷新列表
    public void refreshList() {
        // Does nothing until setAdapter or setAttentionAdapter has attached an adapter.
        if (mRecyclerview.getAdapter() != null) {
            mRecyclerview.refresh();
        }
    }
}
