/*
 * Shows a paged, pull-to-refresh list of questions for one tab, whose title comes from the
 * fragment arguments along with an optional search keyword. loadData reads those arguments and
 * calls requestData, which picks an endpoint from the title. loadNetResult parses each reply under
 * its request tag, merges it into dataList or attentionDataList, and hands that list to an adapter
 * that is created on first use. The fields page, pageZong and isLoadMore are shared by the scroll
 * listener, the request builder and the result handler, so a failed load-more rolls page back.
 * EventBus messages and refreshList restart the list from page one.
 */
package com.landatec.aidu.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.landatec.aidu.utils.SPUtils;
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

public class PaidQuestionFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.ll_attention_none)
    LinearLayout ll_attention_none;
    @BindView(R.id.tv_remind_msg)
    TextView tv_remind_msg;
    /**
     * Page to request next: reset to 1 on every refresh, raised by one per load-more, and lowered
     * again by completeLoading when that load fails.
     */
    int page = 1;
    /**
     * Tab title from the arguments; "全部" and "关注" select their own request paths, and any other
     * value is sent as the tag filter.
     */
    private String questionTitle;
    private QuestionListAdapter questionListAdapter;
    private AttentionQuestionListAdapter attentionQuestionListAdapter;
    /**
     * True while the pending request came from a load-more, so its result is appended and closed
     * with loadMoreComplete instead of replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * Passed once to the adapter constructor and afterwards only cleared and refilled in place, so
     * notifyDataSetChanged picks up the new rows.
     */
    List<QuestionListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    List<AttentionQuestionBean.DataBeanX.DataBean> attentionDataList = new ArrayList<>();
    /**
     * Last page number from the server; it stays 0 until a reply sets it, so a load-more before
     * then goes straight to the no-more state.
     */
    private int pageZong;
    /**
     * Search keyword; when non-empty it is sent as the title filter, and an empty result shows
     * tv_none instead of the reminder layout.
     */
    private String content;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paid_question, null, false);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; the subscriber method is publishSuccess.
        EventBus.getDefault().register(this);
        //刷新样式
        mRecyclerview.setRefreshProgressStyle(25);
        //加载时的样式
        mRecyclerview.setLoadingMoreProgressStyle(25);
        //已加载所有数据后的提示语
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Clears an earlier no-more footer so load-more can run again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {//上拉加载
                isLoadMore = true;
                // Example: with pageZong 3 and page 3, the else branch stops loading and shows the
                // no-more hint without sending a request.
                if (page < pageZong) {
                    page += 1;
                    requestData();
                } else {
                    //无数据
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });
    }

    @Override
    public void loadData() {
        // getArguments must be non-null here; the "" defaults keep questionTitle non-null for the
        // equals checks in requestData and publishSuccess.
        questionTitle = getArguments().getString("questionTitle", "");
        content = getArguments().getString("content", "");

        requestData();
    }

    private void requestData() {
        // The page number is appended directly to the endpoint string, and user text goes through
        // Uri.encode so spaces or "&" in it cannot break the query.
        if (this.questionTitle.equals("全部")) {
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page, "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page + "&title=" + Uri.encode(content), "questionList");
            }
        } else if (this.questionTitle.equals("关注")) {
            //先判断是否登录
            String token = (String) SPUtils.getParam(getActivity(), "token", "");
            if (!TextUtils.isEmpty(token)) {
                requestNetGet(Httpurl.Question.attentionQuestionList + page, "attentionQuestionList");
            } else {
                mRecyclerview.setVisibility(View.GONE);
                tv_remind_msg.setText("还没有关注～");
                ll_attention_none.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other title is used as a tag: title "X" with keyword "y" appends
            // "&tag=X&title=y" after the page number.
            if (TextUtils.isEmpty(content)) {
                requestNetGet(Httpurl.Question.questionList + page +
                        "&tag=" + Uri.encode(this.questionTitle), "questionList");
            } else {
                requestNetGet(Httpurl.Question.questionList + page +
                        "&tag=" + Uri.encode(this.questionTitle) + "&title=" + Uri.encode(content), "questionList");
            }

        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base implementation runs first for every reply, before the tag decides how to parse
        // it.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "questionList"://问题列表
                if (json != null) {
                    QuestionListBean questionListBean = gson.fromJson(json, QuestionListBean.class);

                    // pageZong is taken from every parsed response whose code is 200.
                    if (questionListBean.getCode() == 200) {
                        pageZong = questionListBean.getData().getLast_page();
                        //判断是否有内容
                        if (questionListBean.getData().getData() == null || questionListBean.getData().getData().size() <= 0) {
                            mRecyclerview.refreshComplete();
                            if (!TextUtils.isEmpty(content)) {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_none.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerview.setVisibility(View.GONE);
                                tv_remind_msg.setText("暂无相关问题");
                                ll_attention_none.setVisibility(View.VISIBLE);
                            }
                        } else {//有内容要显示
                            mRecyclerview.setVisibility(View.VISIBLE);
                            tv_none.setVisibility(View.GONE);
                            ll_attention_none.setVisibility(View.GONE);
                            // Load-more appends the new page, while a refresh clears the list
                            // first so it holds page 1 only.
                            if (isLoadMore) {
                                dataList.addAll(questionListBean.getData().getData());
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                dataList.addAll(questionListBean.getData().getData());
                                mRecyclerview.refreshComplete();
                            }
                        }
                        // Runs for every 200 reply, including empty ones, so the adapter is
                        // created on the first successful reply.
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                        completeLoading();
                    }
                } else {
                    // A null body means the request produced no data, so the active spinner is
                    // stopped and any load-more page increment is undone.
                    completeLoading();
                }
                break;
            case "attentionQuestionList"://关注问题列表
                if (json != null) {
                    AttentionQuestionBean attentionQuestionBean = gson.fromJson(json, AttentionQuestionBean.class);
                    if (attentionQuestionBean.getCode() == 200) {
                        if (attentionQuestionBean.getData().getData() == null || attentionQuestionBean.getData().getData().size() <= 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            tv_remind_msg.setText("还没有关注～");
                            ll_attention_none.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            ll_attention_none.setVisibility(View.GONE);
                            // This endpoint reports its page count through getPages rather than
                            // getLast_page, and the count is read only when the page has rows.
                            pageZong = attentionQuestionBean.getData().getPages();
                            if (isLoadMore) {
                                attentionDataList.addAll(attentionQuestionBean.getData().getData());
                                mRecyclerview.loadMoreComplete();
                            } else {
                                attentionDataList.clear();
                                attentionDataList.addAll(attentionQuestionBean.getData().getData());
                                mRecyclerview.refreshComplete();
                            }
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
     * Stops whichever spinner is active; on load-more it also undoes the page increment. For
     * example, a failed request for page 3 leaves page at 2, so the next pull asks for page 3
     * again.
     */
    private void completeLoading() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * The adapter is built with attentionDataList on the first call and only notified after that.
     */
    private void setAttentionAdapter() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(EventBean eventBean) {
        if (eventBean.getTag().equals("publishQuestion")) {//刷新问题
            // A published question refreshes the tab whose title equals the event message, and
            // always refreshes the "全部" tab.
            if (questionTitle.equals(eventBean.getMessage()) || questionTitle.equals("全部")) {
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void refreshList() {
        // Does nothing until a successful reply has installed an adapter.
        if (mRecyclerview.getAdapter() != null) {
            mRecyclerview.refresh();
        }
    }
}
