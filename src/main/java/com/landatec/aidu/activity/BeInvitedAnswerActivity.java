/*
 * Shows the questions the user has been invited to answer as a paged list and lets them open a
 * question, drop it as not of interest, or answer it. Page requests carry the tag "BeInvitedList"
 * and come back through loadNetResult, where the page, lastPage and isLoadMore fields decide
 * whether the list is replaced or appended to. setAdapter builds the adapter on the first
 * successful page and afterwards only signals changes. Answers go through one reused dialog, and
 * the index of the item being answered is kept in answerPosition between the tap and the server
 * reply.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BeInvitedListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.BeInvitedBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.TopicWriteAnswerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 被邀请问题
 */
public class BeInvitedAnswerActivity extends BaseTransparentActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private BeInvitedListAdapter beInvitedListAdapter;
    private TopicWriteAnswerDialog topicWriteAnswerDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_be_invited_answer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
    }

    int lastPage = 1, page = 1;
    boolean isLoadMore = false;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both refresh and load-more spinners use the same progress style value.
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first load is page 1 and runs with isLoadMore still false, so its result replaces
        // the list.
        requestNetGet(Httpurl.Topic.BeInvitedList + page, "BeInvitedList");

    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes back to page 1 and clears the "no more" footer so
                // that load-more works again.
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Topic.BeInvitedList + page, "BeInvitedList");
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // A new page is requested only while the current page is below the last page the
                // server reported. For example, with lastPage 3 and page 3, nothing is requested
                // and the footer switches to "no more".
                if (page < lastPage) {
                    page++;
                    requestNetGet(Httpurl.Topic.BeInvitedList + page, "BeInvitedList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }


    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }


    /**
     * The dialog and its publish listener are created on the first call only. Later calls just
     * show the same dialog again.
     */
    private void showWriteAnswerDialog(int position) {

        if (topicWriteAnswerDialog == null) {
            topicWriteAnswerDialog = new TopicWriteAnswerDialog(this);
            topicWriteAnswerDialog.setOnPublishListener(new TopicWriteAnswerDialog.PublishListener() {
                @Override
                public void publish(String content) {
                    params.clear();
                    // the dialog is reused, so take the currently selected item
                    params.put("question_id", String.valueOf(dataList.get(answerPosition).getQuestion_id()));
                    params.put("content", content);
                    requestNetPost(Httpurl.Topic.PublishAnswer, params, "PublishAnswer");
                }
            });
            topicWriteAnswerDialog.show();
        } else {
            topicWriteAnswerDialog.show();
        }
    }

    /**
     * Set by the adapter's writeAnswer callback before the dialog opens. It is read again when the
     * publish reply arrives, so it must still point at the answered item at that time.
     */
    int answerPosition = 0;
    /**
     * Holds every page loaded so far, in server order. A refresh replaces it and load-more appends
     * to it.
     */
    List<BeInvitedBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "BeInvitedList":
                // A code other than 200, or a later page that failed (the cached last answer, no
                // response), leaves the list as it was, stops the indicator and steps the page back.
                if (json != null && (response != null || page == 1)
                        && gson.fromJson(json, BaseDataBean.class).getCode() == 200) {
                    BeInvitedBean invitedBean = gson.fromJson(json, BeInvitedBean.class);
                    // lastPage is taken from each successful response, so the load-more limit
                    // follows the server's latest count.
                    lastPage = invitedBean.getData().getLast_page();
                    List<BeInvitedBean.DataBeanX.DataBean> data = invitedBean.getData().getData();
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
                    if (isLoadMore) {
                        page--;
                        mRecyclerview.loadMoreComplete();
                    } else {
                        mRecyclerview.refreshComplete();
                    }
                    if (response != null) {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "noInterest":
                if (json != null) {
                    if (gson.fromJson(json, BaseDataBean.class).getCode() != 200) {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishAnswer":
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optInt("code") == 200) {
                            ToastUtil.show("回答成功");
                            // Reloads page 1 through the refresh listener, then opens the detail
                            // screen for the question that was just answered.
                            mRecyclerview.refresh();
                            Bundle bundle = new Bundle();
                            bundle.putString("questionId", String.valueOf(dataList.get(answerPosition).getQuestion_id()));
                            ActivityUtils.jumpToActivity(this, TopicDetailActivity.class, bundle);
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On the first call this creates the adapter and its item callbacks and attaches it to the
     * list. Every later call only reports a full data change.
     */
    private void setAdapter() {

        if (beInvitedListAdapter == null) {
            beInvitedListAdapter = new BeInvitedListAdapter(this, dataList);
            beInvitedListAdapter.setAdapterListener(new BeInvitedListAdapter.AdapterCallBack() {
                @Override
                public void itemClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionId", String.valueOf(dataList.get(position).getQuestion_id()));
                    ActivityUtils.jumpToActivity(BeInvitedAnswerActivity.this, TopicDetailActivity.class, bundle);
                }

                @Override
                public void noInterest(int position) {
                    // The request is sent before the item is removed, because the id is read from
                    // the item at that position.
                    requestNetGet(Httpurl.Topic.noInterest + dataList.get(position).getId(), "noInterest");
                    dataList.remove(position);
                    // Adapter positions are passed one higher than the dataList index. For
                    // example, removing index 2 reports item 3 as removed and rebinds from
                    // position 3 for dataList.size() - 2 items.
                    beInvitedListAdapter.notifyItemRemoved(position + 1);
                    beInvitedListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                }

                @Override
                public void writeAnswer(int position) {
                    answerPosition = position;
                    showWriteAnswerDialog(position);
                }
            });
            mRecyclerview.setAdapter(beInvitedListAdapter);
        } else {
            beInvitedListAdapter.notifyDataSetChanged();
        }
    }
}
