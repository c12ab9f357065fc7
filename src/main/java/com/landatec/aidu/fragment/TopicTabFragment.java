/*
 * Shows one paginated topic list in an XRecyclerView: the recommended feed when the "type"
 * argument is 1, otherwise the followed-topics feed, which is loaded only when a login token is
 * stored. Pull-to-refresh and load-more set page and isLoadMore, and then requestList sends a GET
 * whose tag names the feed. loadNetResult uses that tag to parse the reply into dataList or
 * attentionList and pass it to the matching adapter. page, isLoadMore and lastPage are shared by
 * the gesture listener and the result handler, so a reply either replaces or extends the list
 * depending on which gesture started the request. A "refreshTopic" EventBus event refreshes the
 * followed feed only.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TopicAttentionAdapter;
import com.landatec.aidu.adapter.TopicListAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.HomePageTopicBean;
import com.landatec.aidu.bean.TopicAttentionBean;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicTabFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_attention_none)
    LinearLayout llAttentionNone;
    /**
     * 1-based page number. onRefresh resets it to 1 and onLoadMore raises it before requesting.
     * onRequestFailed lowers it again when a load-more reply fails.
     */
    int page = 1;
    /**
     * True while the pending request came from load-more. It decides whether results append or
     * replace, and which completion call stops the spinner.
     */
    boolean isLoadMore = false;
    /**
     * Last page number from the latest successful reply of either feed. For example, with lastPage
     * 3 and page 3, onLoadMore shows the no-more footer instead of asking for page 4.
     */
    int lastPage = 1;
    private HomePageTopicBean.DataBeanX data;
    /**
     * 1 selects the recommended feed. Any other value selects the followed feed, including the
     * default 0 when the argument is absent.
     */
    private int type;
    /**
     * The adapter holds this same list instance, so results are cleared and refilled in place
     * rather than assigned as a new list.
     */
    List<HomePageTopicBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Backing list for TopicAttentionAdapter, kept as one instance for the same reason as
     * dataList.
     */
    List<TopicAttentionBean.DataBeanXX.DataBeanX.DataBean> attentionList = new ArrayList<>();
    private TopicListAdapter topicListAdapter;
    private UMShareListener umShareListener;
    private TopicAttentionAdapter topicAttentionAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topic_tab, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // progress indicator style id of XRecyclerView
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Paired with the unregister in onDestroy; Refreshist receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                requestList();
                // Clears a no-more footer left by an earlier load-more, so paging works again
                // after a refresh.
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                if (page < lastPage) {
                    page = page + 1;
                    requestList();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * Appends the page number to the feed's base URL and passes a tag that routes the reply to the
     * matching case in loadNetResult. The followed feed needs a non-empty stored token; without
     * one, the list is hidden and no request is sent.
     */
    private void requestList() {
        if (type == 1) {
            requestNetGet(Httpurl.Topic.TopicRecommend + page, "TopicRecommend");
        } else {
            String token = (String) SPUtils.getParam(getActivity(), "token", "");
            if (!TextUtils.isEmpty(token)) {
                mRecyclerview.setVisibility(View.VISIBLE);
                requestNetGet(Httpurl.Topic.AttentionTopic + page, "AttentionTopic");
            } else {
                mRecyclerview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        // type must be set before requestList runs, because requestList branches on it.
        type = arguments.getInt("type", 0);
        requestList();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        // Each case matches a tag passed by requestList. A null json skips the case body.
        switch (tag) {
            case "TopicRecommend":
                if (json != null) {
                    HomePageTopicBean homePageTopicBean = gson.fromJson(json, HomePageTopicBean.class);
                    if (homePageTopicBean.getCode() == 200) {
                        data = homePageTopicBean.getData();
                        // lastPage is updated from every successful reply, so the load-more limit
                        // follows the server's current page count.
                        lastPage = data.getLast_page();
                        // This local shadows the field data; from here on, data means the page's
                        // item list.
                        List<HomePageTopicBean.DataBeanX.DataBean> data = homePageTopicBean.getData().getData();

                        mRecyclerview.setVisibility(View.VISIBLE);
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();

                    } else {
                        Utils.getErrorMsg(json);
                        onRequestFailed();
                    }
                }
                break;
            case "AttentionTopic":
                if (json != null) {
                    TopicAttentionBean topicAttentionBean = gson.fromJson(json, TopicAttentionBean.class);
                    if (topicAttentionBean.getCode() == 200) {
                        TopicAttentionBean.DataBeanXX.DataBeanX dataBeanX = topicAttentionBean.getData().getData();
                        lastPage = dataBeanX.getLast_page();
                        List<TopicAttentionBean.DataBeanXX.DataBeanX.DataBean> data = dataBeanX.getData();
                        // A null or empty page hides the list. On a refresh, the old items are
                        // cleared first so nothing stale remains in the adapter.
                        if (data != null && data.size() != 0) {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            if (isLoadMore) {
                                attentionList.addAll(data);
                                mRecyclerview.loadMoreComplete();
                            } else {
                                attentionList.clear();
                                attentionList.addAll(data);
                                mRecyclerview.refreshComplete();
                            }
                        } else {
                            if (isLoadMore) {
                                mRecyclerview.loadMoreComplete();
                            } else {
                                attentionList.clear();
                                mRecyclerview.refreshComplete();
                            }
                            mRecyclerview.setVisibility(View.GONE);
                        }

                        // Runs even for an empty page, so the adapter picks up the cleared list.
                        setAdapterAttention();
                    } else {
                        Utils.getErrorMsg(json);
                        onRequestFailed();
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    /**
     * Stops whichever spinner the failed request started. For load-more it also undoes the page
     * increment, for example from 3 back to 2, so the next load-more asks for page 3 again.
     */
    private void onRequestFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }


    /**
     * Creates and attaches the adapter on the first result and only notifies it afterwards, since
     * it reads attentionList directly.
     */
    private void setAdapterAttention() {
        if (topicAttentionAdapter == null) {
            topicAttentionAdapter = new TopicAttentionAdapter(getActivity(), attentionList);
            mRecyclerview.setAdapter(topicAttentionAdapter);
        } else {
            topicAttentionAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        if (topicListAdapter == null) {
            topicListAdapter = new TopicListAdapter(getActivity(), dataList);
            topicListAdapter.setShareClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The share link is rebuilt from the part of share_url before '?', with the
                    // query replaced by type=question and the item's question id. A URL with no
                    // '?' splits into one part and one with two splits into three, so neither
                    // produces a share. The description combines the answer and follower counts.
                    String[] split = dataList.get(position).getShare_url().split("[?]");
                    if (split.length == 2) {
                        ShareUtils.ShareQuestionWeb(getActivity(), dataList.get(position).getQuestion_title(), split[0] + "?type=question&id=" + dataList.get(position).getQuestion_id(),
                                dataList.get(position).getQuestion().getAnswers() + "个回答 " + dataList.get(position).getQuestion().getFollowers() + "个关注", "https://media.shareicons.example/images/share/icon_share_app.png", umShareListener,
                                String.valueOf(dataList.get(position).getId()), "互助问答-回答", dataList.get(position).getQuestion_title());
                    }
                }
            });
            mRecyclerview.setAdapter(topicListAdapter);
        } else {
            topicListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Delivered on the main thread because it touches views. Only the "refreshTopic" tag acts, and
     * only when this instance shows the followed feed; refresh() then goes through the same path
     * as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refreshist(EventBean eventBean) {
        if (eventBean.getTag().equals("refreshTopic")) {
            if (type != 1) {
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
