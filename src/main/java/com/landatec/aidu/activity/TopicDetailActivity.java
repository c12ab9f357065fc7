/*
 * Shows one question's detail screen: a collapsing header with title, tags and counts, a paged
 * list of answers, and actions to follow the question, invite users to answer, write an answer and
 * share. Every network reply arrives in loadNetResult, which routes on the request tag. The
 * "TopicDetail" reply fills the shared data field, which click handlers, dialogs and share calls
 * read afterwards. The refresh/load-more listener sets page and isLoadMore before each request,
 * and the reply reads them to decide whether to append to or replace dataList. Header views and
 * the scroll listener are set up once, on the first successful detail reply.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TopicDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.InviteAnswerUser;
import com.landatec.aidu.bean.TopicDetailBean;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.InviteAnswerDialog;
import com.landatec.aidu.weight.TopicWriteAnswerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request helpers (requestNetGet, requestNetPost), the shared params map, gson and the
 * loadNetResult callback are inherited, not declared here.
 */
public class TopicDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.img_close_new_answer)
    ImageView imgCloseNewAnswer;
    @BindView(R.id.tv_new_answer)
    TextView tvNewAnswer;
    @BindView(R.id.rl_new_answer)
    RelativeLayout rlNewAnswer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_topic_msg)
    TextView tvTopicMsg;
    @BindView(R.id.tv_attention_question)
    TextView tvAttentionQuestion;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.tv_bottom_attention)
    TextView tvBottomAttention;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.img_toolbar_back)
    ImageView imgToolbarBack;
    @BindView(R.id.img_toolbar_share)
    ImageView imgToolbarShare;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * True until the first app bar offset callback caches the scroll heights.
     */
    private boolean isfirst = true;
    /**
     * Height of the in-header button row, cached once and used to slide the bottom bar into view.
     */
    private int llBtnheight;
    /**
     * Read from the intent extras and used in every request URL or body on this screen.
     */
    private String questionId;
    /**
     * One-based answer page; reset to 1 on refresh and incremented only while below last_page.
     */
    int page = 1;
    /**
     * Set before each detail request and read when its reply arrives, to choose between append and
     * replace and between finishLoadMore and finishRefresh.
     */
    boolean isLoadMore = false;

    /**
     * Latest parsed detail payload; null until the first successful reply, then replaced by every
     * later page reply.
     */
    private TopicDetailBean.DataBeanXX data;
    private InviteAnswerDialog inviteAnswerDialog;
    /**
     * Page of the invite candidate list; it is never reset, so reopening the dialog keeps the
     * pages already loaded.
     */
    int AttentionUserPage = 1;
    /**
     * Paging metadata of the latest invite list reply; loadMore compares against its last_page.
     */
    private InviteAnswerUser.DataBeanX invitedata;
    /**
     * Invite candidates accumulated across pages; the dialog's positions index into this list.
     */
    List<InviteAnswerUser.DataBeanX.DataBean> userData = new ArrayList<>();
    private TopicWriteAnswerDialog topicWriteAnswerDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {
        // Binding has to happen before any annotated view is touched below.
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Paired with the unregister in onDestroy; needed for changeAnswerState to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to an empty string when the "questionId" key is absent.
        questionId = getIntent().getExtras().getString("questionId", "");
        // page is 1 and isLoadMore is false here, so the reply takes the replace path.
        requestNetGet(Httpurl.Topic.TopicDetail + questionId + "?page=" + page, "TopicDetail");
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first successful reply there is nothing to page, so the spinner is
                // just stopped.
                if (data == null) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // Example: page 2 with last_page 3 requests page 3; once page reaches 3 the layout
                // is told there is no more data.
                if (data.getAnswers() != null && page < data.getAnswers().getData().getLast_page()) {
                    page++;
                    isLoadMore = true;
                    requestNetGet(Httpurl.Topic.TopicDetail + questionId + "?page=" + page, "TopicDetail");
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more flag so load-more works again after the end was reached on an
                // earlier pass.
                mSmartRefreshLayout.setNoMoreData(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Topic.TopicDetail + questionId + "?page=" + page, "TopicDetail");
            }
        });

        // Passed to both share calls in this class.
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

    private boolean isFirstLoad = true;
    private List<TopicDetailBean.DataBeanXX.AnswersBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private TopicDetailAdapter topicDetailAdapter;
    private int total = 0;

    @Override
    public void loadNetResult(String tag, String cacheKey, String responseStr, Call call, Response response, Exception e) {
        // Runs the inherited handling first, then dispatches on the tag given when the request was
        // made.
        super.loadNetResult(tag, cacheKey, responseStr, call, response, e);
        JSONObject errorJO;
        try {
            switch (tag) {
                case "TopicDetail":
                    if (responseStr != null) {
                        TopicDetailBean topicDetailBean = gson.fromJson(responseStr, TopicDetailBean.class);
                        if (topicDetailBean.getCode() == 200) {
                            // Every successful page reply overwrites data, so the question and
                            // total always come from the latest page.
                            data = topicDetailBean.getData();
                            Map<String, String> map = new HashMap<>();
                            map.put("source_id", String.valueOf(data.getQuestion().getId()));
                            map.put("source_title", data.getQuestion().getTitle());
                            // Reports an analytics event carrying the question id and title on
                            // each successful page reply, not only the first.
                            Utils.MobEventValue(this,"detail_question", map);
                            // Header fields are filled only once; later pages and refreshes leave
                            // them as they were.
                            if (isFirstLoad) {
                                setQuestionData(topicDetailBean.getData());
                            }

                            tvAnswerNum.setText("回答 " + data.getAnswers().getData().getTotal()); //回答数

                            // With zero answers the empty view is shown instead of the list, but
                            // dataList is left as it was and setAdapter still runs.
                            if (data.getAnswers().getData().getTotal() == 0) {
                                mRecyclerview.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                                if (isLoadMore) {
                                    mSmartRefreshLayout.finishLoadMore();
                                } else {
                                    mSmartRefreshLayout.finishRefresh();
                                }
                            } else {
                                mRecyclerview.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                                if (isLoadMore) {
                                    // Load-more appends the new page after the answers already
                                    // shown.
                                    dataList.addAll(topicDetailBean.getData().getAnswers().getData().getData());
                                    mSmartRefreshLayout.finishLoadMore();
                                } else {
                                    // A refresh or the first load drops earlier pages before
                                    // adding page 1.
                                    dataList.clear();
                                    dataList.addAll(topicDetailBean.getData().getAnswers().getData().getData());
                                    mSmartRefreshLayout.finishRefresh();
                                    if (total == 0) {
                                        total = data.getAnswers().getData().getTotal();
                                    } else {
                                        total = data.getAnswers().getData().getTotal();
                                    }
                                }
                            }
                            // Creates the adapter on first use; after that the already bound list
                            // only needs a change notification.
                            setAdapter();
                        } else {
                            Utils.getErrorMsg(responseStr);
                        }
                    }

                    break;
                case "inviteUser":
                    // The invite reply is only checked for errors; no success feedback is shown.
                    if (responseStr != null) {
                        errorJO = new JSONObject(responseStr);
                        if (errorJO.optInt("code") != 200) {
                            Utils.getErrorMsg(responseStr);
                        }
                    }
                    break;
                case "AttentionOneTopic":
                    if (responseStr != null) {
                        // The follow labels were already flipped on click; a success only
                        // broadcasts a "refreshTopic" event, which changeAnswerState here ignores
                        // because it handles only "isAnswered".
                        BaseDataBean baseDataBean = gson.fromJson(responseStr, BaseDataBean.class);
                        if (baseDataBean.getCode() == 200) {
                            EventBus.getDefault().post(new EventBean("refreshTopic"));
                        } else {
                            Utils.getErrorMsg(responseStr);
                        }
                    }
                    break;
                case "InviteAnswerList":
                    if (responseStr != null) {
                        InviteAnswerUser inviteAnswerUser = gson.fromJson(responseStr, InviteAnswerUser.class);
                        if (inviteAnswerUser.getCode() == 200) {
                            invitedata = inviteAnswerUser.getData();
                            // Requests with this tag are sent only from showInviteDialog after the
                            // dialog exists; each page is appended to userData and the whole list
                            // is handed over with the last page number.
                            if (inviteAnswerDialog != null) {
                                List<InviteAnswerUser.DataBeanX.DataBean> data = inviteAnswerUser.getData().getData();
                                userData.addAll(data);
                                if (inviteAnswerDialog != null) {
                                    inviteAnswerDialog.setData(userData, invitedata.getLast_page());
                                }
                            }
                        } else {
                            Utils.getErrorMsg(responseStr);
                        }
                    }
                    break;
                case "PublishAnswer":
                    if (responseStr != null) {
                        errorJO = new JSONObject(responseStr);
                        // On success autoRefresh triggers onRefresh, reloading page 1; marking the
                        // question answered makes the write buttons show a toast instead of the
                        // dialog.
                        if (errorJO.optInt("code") == 200) {
                            ToastUtil.show("回答成功");
                            mSmartRefreshLayout.autoRefresh();
                            data.getQuestion().setIsAnswered(true);
                        } else {
                            Utils.getErrorMsg(responseStr);
                        }
                    }
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    private void setAdapter() {
        // The adapter receives the answered flag as it is at creation; later calls only notify it
        // of list changes.
        if (topicDetailAdapter == null) {
            topicDetailAdapter = new TopicDetailAdapter(this, dataList, data.getQuestion().isIsAnswered());
            mRecyclerview.setAdapter(topicDetailAdapter);
        } else {
            topicDetailAdapter.notifyDataSetChanged();
        }
    }

    private void setQuestionData(TopicDetailBean.DataBeanXX data) {
        // Cleared first so this header setup runs only once.
        isFirstLoad = false;
        tv_toolbar_title.setText(data.getQuestion().getTitle());
        tvTitle.setText(data.getQuestion().getTitle());
        setFlowLayout(data.getQuestion().getTagged());
        // Example: 12 followers, 3 answers and 40 views render as "12 关注 · 3 回答 · 40 浏览", with the
        // numbers in dark font tags that Html.fromHtml turns into colour spans.
        String s = " 关注" + " · " + "<font color='#333333'>" + data.getAnswers().getData().getTotal() + "</font>" + " 回答" + " · " + "<font color='#333333'>" + data.getQuestion().getViews() + "</font>" + " 浏览";

        tvTopicMsg.setText(Html.fromHtml("<font color='#333333'>" + data.getQuestion().getFollowers() + "</font>" + s));

        if (data.getQuestion().isIsFollowed()) {
            tvAttentionQuestion.setText("已关注");
            tvBottomAttention.setText("已关注");
        } else {
            tvAttentionQuestion.setText("关注问题");
            tvBottomAttention.setText("关注问题");
        }
        // Called here so the offset listener is added only once.
        setListener();
    }

    private void setFlowLayout(List<TopicDetailBean.DataBeanXX.QuestionBean.TaggedBean> tagDatas) {
        final LayoutInflater from = LayoutInflater.from(this);
        TagAdapter tagAdapter = new TagAdapter<TopicDetailBean.DataBeanXX.QuestionBean.TaggedBean>(tagDatas) {

            @Override
            public View getView(FlowLayout parent, int position, TopicDetailBean.DataBeanXX.QuestionBean.TaggedBean taggedBean) {
                // Inflated without attaching; the flow layout places the view this method returns.
                TextView tv = (TextView) from.inflate(R.layout.tv_topic_tag, mFlowlayout,
                        false);
                tv.setText(taggedBean.getTag().getName());
                return tv;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }

    @OnClick({R.id.rl_attention_question, R.id.rl_invite_answer, R.id.rl_write_answer,
            R.id.rl_bottom_invite_answer, R.id.rl_bottom_write_answer, R.id.rl_bottom_attention_question,
            R.id.rl_new_answer, R.id.img_close_new_answer,R.id.img_toolbar_back,R.id.img_toolbar_share})
    public void onViewClicked(View view) {
        // Header buttons and bottom-bar buttons with the same role lead to the same action; the
        // share, write and follow cases read data set by the detail reply.
        switch (view.getId()) {
            case R.id.img_toolbar_back:
                finish();
                break;
            case R.id.img_toolbar_share:
                // The share summary repeats the follower, answer and view counts shown in the
                // header.
                ShareUtils.ShareQuestionWeb(this,data.getQuestion().getTitle(),data.getQuestion().getShare_url(), data.getQuestion().getFollowers() + " 关注 · " + data.getAnswers().getData().getTotal() + " 回答 · " + data.getQuestion().getViews() + " 浏览", "https://media.sharehost.example/images/share/icon_share.png", "question", data.getQuestion().getId(),umShareListener ,String.valueOf(data.getQuestion().getId()),"话题", data.getQuestion().getTitle());
                break;
            case R.id.rl_attention_question:
                // Each guarded action proceeds only when LoginUtils.isNotNeedLogin returns true.
                if (LoginUtils.isNotNeedLogin(this)) {
                    params.clear();
                    params.put("source_type", "question");
                    params.put("source_id", questionId);
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "AttentionOneTopic", false);
                    // Labels and the local flag flip immediately after sending, without waiting
                    // for the reply.
                    setAttentionData();
                }
                break;
            case R.id.rl_invite_answer:
                if (LoginUtils.isNotNeedLogin(this)) {
                    showInviteDialog();
                }
                break;
            case R.id.rl_bottom_invite_answer:
                if (LoginUtils.isNotNeedLogin(this)) {
                    showInviteDialog();
                }
                break;
            case R.id.rl_bottom_write_answer:
                if (LoginUtils.isNotNeedLogin(this)) {
                    // The local answered flag blocks a second answer; it is set after a successful
                    // publish or an "isAnswered" event.
                    if (data.getQuestion().isIsAnswered()) {
                        ToastUtil.show("您已回答此话题,请勿重复回答~");
                    }else{
                        showWriteAnswerDialog();
                    }
                }
                break;
            case R.id.rl_write_answer:
                if (LoginUtils.isNotNeedLogin(this)) {
                    if (data.getQuestion().isIsAnswered()) {
                        ToastUtil.show("您已回答此话题,请勿重复回答~");
                    }else{
                        showWriteAnswerDialog();
                    }
                }
                break;
            case R.id.rl_bottom_attention_question:
                if (LoginUtils.isNotNeedLogin(this)) {
                    params.clear();
                    params.put("source_type", "question");
                    params.put("source_id", questionId);
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "AttentionOneTopic", false);
                    setAttentionData();
                }

                break;
            case R.id.rl_new_answer:
                // Tapping the banner or its close icon both just hide the banner.
                rlNewAnswer.setVisibility(View.GONE);
                break;
            case R.id.img_close_new_answer:
                rlNewAnswer.setVisibility(View.GONE);
                break;
        }
    }

    private void showInviteDialog() {
        // The dialog and its listener are built once, and the first page is fetched only then;
        // later opens reuse the list already loaded.
        if (inviteAnswerDialog == null) {
            inviteAnswerDialog = new InviteAnswerDialog(this);
            inviteAnswerDialog.setInvitedListener(new InviteAnswerDialog.InvitedListener() {
                @Override
                public void invite(int position) {
                    // Position -1 means sharing the invite with the user's saved nickname; any
                    // other position is an index into userData.
                    if (position == -1) {
                        inviteAnswerDialog.dismiss();
                        String nickName = (String) SPUtils.getParam(TopicDetailActivity.this, "name", "");
                        ShareUtils.ShareQuestionWeb(TopicDetailActivity.this, nickName + " 邀请您回答: " + data.getQuestion().getTitle(), data.getQuestion().getShare_url(),
                                data.getQuestion().getFollowers() + " 关注 · " + data.getAnswers().getData().getTotal() + " 回答 · " + data.getQuestion().getViews() + " 浏览",
                                "https://media.sharehost.example/images/share/icon_share.png", umShareListener,
                                String.valueOf(data.getQuestion().getId()),
                                "话题-邀请回答",
                                data.getQuestion().getTitle());
                    } else {
                        params.clear();
                        params.put("question_id", questionId);
                        params.put("to_user_id", String.valueOf(userData.get(position).getId()));
                        requestNetPost(Httpurl.Topic.BeInvitedList, params, "inviteUser", false);
                    }
                }

                @Override
                public boolean loadMore() {
                    // Example: page 1 with last_page 3 requests page 2 and returns true; at page 3
                    // it returns false and nothing is sent.
                    if (AttentionUserPage < invitedata.getLast_page()) {
                        AttentionUserPage++;
                        requestNetGet(Httpurl.Topic.InviteAnswerList + AttentionUserPage + "&question_id=" + questionId, "InviteAnswerList");
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            inviteAnswerDialog.show();
            requestNetGet(Httpurl.Topic.InviteAnswerList + AttentionUserPage + "&question_id=" + questionId, "InviteAnswerList");
        } else {
            inviteAnswerDialog.show();
        }
    }

    private void setAttentionData() {
        // Toggles the local followed flag and both labels together so the header and bottom bar
        // stay in step.
        if (data.getQuestion().isIsFollowed()) {
            tvBottomAttention.setText("关注问题");
            tvAttentionQuestion.setText("关注问题");
            data.getQuestion().setIsFollowed(false);
        } else {
            tvBottomAttention.setText("已关注");
            tvAttentionQuestion.setText("已关注");
            data.getQuestion().setIsFollowed(true);
        }
    }

    private void showWriteAnswerDialog() {
        // Built once and reused; each publish posts the typed content, and the reply is handled
        // under "PublishAnswer".
        if (topicWriteAnswerDialog == null) {
            topicWriteAnswerDialog = new TopicWriteAnswerDialog(this);
            topicWriteAnswerDialog.setOnPublishListener(new TopicWriteAnswerDialog.PublishListener() {
                @Override
                public void publish(String content) {
                    params.clear();
                    params.put("question_id", questionId);
                    params.put("content", content);
                    requestNetPost(Httpurl.Topic.PublishAnswer, params, "PublishAnswer");
                }
            });
            topicWriteAnswerDialog.show();
        } else {
            topicWriteAnswerDialog.show();
        }
    }

    private UMShareListener umShareListener;

    private void setListener() {
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int height;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Heights are read on the first callback, when layout has already given the views
                // their sizes, and kept afterwards.
                if (isfirst) {
                    height = collapsingbar.getHeight() - toolbar.getHeight(); //可以滚动的高度
                    llBtnheight = llBtn.getHeight();
                    isfirst = false;
                }
                // Example: collapsing height 600 and toolbar 150 give height 450; an offset of
                // -225 sets the toolbar title alpha to 0.5.
                float alpha = (float) Math.abs(i) / height;
                tv_toolbar_title.setAlpha(alpha);

                // The bottom bar appears once the header has scrolled far enough that its button
                // row starts leaving the collapsible area.
                int j = height - llBtn.getHeight();
                if (Math.abs(i) - j >= 0) {
                    llBottom.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
                    // Example: height 450 and button row 100 give j 350; at |i| 400, k is 50 and
                    // the bottom margin is -50, half showing the bar; at 450 the margin reaches 0.
                    int k = Math.abs(i) - (height - llBtnheight);
                    layoutParams.setMargins(0, 0, 0, -llBtnheight + k);
                    llBottom.setLayoutParams(layoutParams);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives every EventBean on the main thread; only the "isAnswered" tag marks the question
     * answered and reloads the answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAnswerState(EventBean eventBean) {
        if (eventBean.getTag().equals("isAnswered")) {
            data.getQuestion().setIsAnswered(true);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent teardown so no further events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
