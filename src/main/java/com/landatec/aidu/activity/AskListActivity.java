/*
 * Shows a paged list of questions in an XRecyclerView. initData fetches page 1; pull-to-refresh
 * resets to page 1, and load-more advances page up to pageZong, the last page the server reported.
 * Each request goes through requestNetGet with the tag "questionList", and the reply arrives in
 * loadNetResult. That method parses the reply, replaces or extends dataList depending on
 * isLoadMore, and updates the adapter. EventBus registration in initView lets a publishQuestion
 * event trigger a refresh; onDestroy unregisters and reports the view duration measured from
 * startTime.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.QuestionListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AttentionQuestionBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.QuestionListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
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

public class AskListActivity extends BaseTransparentActivity {


    @BindView(R.id.img_ask)
    ImageView imgAsk;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.ll_all_ask)
    LinearLayout llAllAsk;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Created on the first successful reply and reused afterwards; it wraps dataList itself, so
     * later changes only need a notify.
     */
    private QuestionListAdapter questionListAdapter;
    /**
     * Current 1-based page; it is incremented before a load-more request and rolled back if that
     * request fails.
     */
    int page = 1;
    /**
     * Last page number from the most recent successful reply; it is 0 until one arrives, so a
     * load-more before then marks the list as having no more items.
     */
    private int pageZong;
    /**
     * Tells loadNetResult whether the pending reply should append or replace, and which completion
     * call to make.
     */
    private boolean isLoadMore = false;
    /**
     * Start of the visit; onDestroy reports it together with the end time.
     */
    private long startTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_list;
    }

    @Override
    public void initView() {
        // Binding must come before the recycler setup below, since mRecyclerview is null until
        // then.
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        // Balanced by unregister in onDestroy; publishSuccess only receives events between the two
        // calls.
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);//设置进度动画类型
        mRecyclerview.setLoadingMoreProgressStyle(25);
        // Footer text that is shown once setNoMore(true) has been called.
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the no-more state, so load-more works again after the list had
                // reached its end.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with pageZong 3 and page 3 no request is sent; the footer just stops
                // loading and shows the no-more hint.
                if (page < pageZong) {
                    page = page + 1;
                    requestData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    private void requestData() {
        // The page number is appended directly to the question list URL, so page 2 yields that URL
        // followed by "2"; the tag routes the reply to the matching case in loadNetResult.
        requestNetGet(Httpurl.Question.questionList + page, "questionList");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(EventBean eventBean) {
        // Events with any other tag are ignored; refresh() goes through the refresh path, which
        // fetches page 1 again.
        if (eventBean.getTag().equals("publishQuestion")) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reports how long the screen was open, from startTime to now.
        DataStatisticsUtils.reportedView(this,"view_home_function_ask_doctor",startTime,System.currentTimeMillis());
    }

    @OnClick({R.id.img_ask, R.id.img_ask_question, R.id.img_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ask entries pass through the login check and open the publish screen only when
            // it succeeds; they differ in the reported event name, and only this one also logs a
            // Mob event.
            case R.id.img_ask:
                Utils.MobEvent(this, "entrance_banner_question_ask");
                if (LoginUtils.isNotNeedLogin(this)) {
                    DataStatisticsUtils.reportEvent(this,"e_ask_doctor_question_top",null);
                    ActivityUtils.jumpToActivity(AskListActivity.this, PublishQuestionActivity.class, null);
                }
                break;
            case R.id.img_ask_question:
                if (LoginUtils.isNotNeedLogin(this)) {
                    DataStatisticsUtils.reportEvent(this,"e_ask_doctor_question_bottom",null);
                    ActivityUtils.jumpToActivity(AskListActivity.this, PublishQuestionActivity.class, null);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                Utils.MobEvent(this, "entrance_ask_question_search");
                DataStatisticsUtils.reportEvent(this,"e_ask_doctor_question_search_action",null);
                // Passes a "from" string to the search screen.
                Bundle bundle1 = new Bundle();
                bundle1.putString("from","问医生");
                ActivityUtils.jumpToActivity(this, SearchActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the reply before this activity does.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "questionList":
                // Without json nothing is parsed; on load-more the page is rolled back so the next
                // attempt requests the same page again.
                if (json != null) {
                    QuestionListBean questionListBean = gson.fromJson(json, QuestionListBean.class);
                    if (questionListBean.getCode() == 200) {
                        // pageZong is updated before the item check, so a reply with no items
                        // still updates the page limit.
                        pageZong = questionListBean.getData().getLast_page();
                        // An empty or missing item list leaves dataList unchanged even on refresh,
                        // so old items stay visible when page 1 comes back empty.
                        if (questionListBean.getData().getData() != null && questionListBean.getData().getData().size() > 0) {
                            if (isLoadMore) {
                                dataList.addAll(questionListBean.getData().getData());
                            } else {
                                dataList.clear();
                                dataList.addAll(questionListBean.getData().getData());
                            }
                        }
                        // Called even when nothing was added, so the adapter is created on the
                        // first successful reply.
                        setAdapter();
                    } else {
                        // For a non-200 code, a failed load-more undoes the page increment; for
                        // example, page 3 goes back to 2.
                        Utils.getErrorMsg(json);
                        if (isLoadMore) {
                            page = page - 1;
                        }
                    }
                } else if (isLoadMore) {
                    page = page - 1;
                }
                // The loading indicator is stopped on every outcome of this case, using the call
                // that matches the request kind.
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
        }
    }

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    List<QuestionListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    List<AttentionQuestionBean.DataBeanX.DataBean> attentionDataList = new ArrayList<>();

    private void setAdapter() {
        if (questionListAdapter == null) {
            questionListAdapter = new QuestionListAdapter(AskListActivity.this, dataList);
            mRecyclerview.setAdapter(questionListAdapter);
        } else {
            questionListAdapter.notifyDataSetChanged();
        }
    }

}
