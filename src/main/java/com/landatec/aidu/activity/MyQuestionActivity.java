/*
 * Lists answer records fetched page by page from the myAnswerQuestion endpoint, with
 * pull-to-refresh, load-more and a confirm-then-delete action on each item. initData requests page
 * 1. The loading listener sets isLoadMore and page before each request, and loadNetResult reads
 * isLoadMore to decide whether to replace or extend dataList before calling setAdapter. page,
 * last_page and isLoadMore are shared between the listener and the result handler, so isLoadMore
 * must be set before each request goes out. A successful delete triggers a refresh, which reloads
 * the list from page 1.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AnswerQuestionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AnswerQuestionBean;
import com.landatec.aidu.bean.DeleteAnswerBean;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyQuestionActivity extends BaseTransparentActivity {

    /**
     * Highest page number from the last successful response. It stays 0 until one arrives, so a
     * load-more before then finds 1 < 0 false and only shows the no-more footer.
     */
    private int last_page;
    /**
     * Records which kind of request is in flight, so the response and failure paths know whether
     * to append and stop the footer, or replace and stop the header.
     */
    private boolean isLoadMore = false;
    /**
     * 1-based page number appended directly to the endpoint URL. It is advanced before a load-more
     * request and rolled back by finishFailedLoad if that request fails.
     */
    int page = 1;
    private AnswerQuestionAdapter answerQuestionAdapter;
    /**
     * The list handed to the adapter once. It is cleared and refilled in place rather than
     * replaced, so notifyDataSetChanged on the same adapter sees the new contents.
     */
    List<AnswerQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_remind_msg)
    TextView tvRemindMsg;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @Override
    public void initView() {

        // Binding must come first because it assigns toolBar and mRecyclerview, which the next
        // lines use.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的回答", true);

        mRecyclerview.setRefreshProgressStyle(25); //设置头部动画
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置底部动画
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // The first load goes out with isLoadMore still false, so its result replaces the list and
        // ends the refresh header.
        requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
    }

    @Override
    public void initListener() {

        //RecyclerView  刷新 加载 的监听
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                isLoadMore = false;
                // Going back to page 1 and clearing the no-more state lets load-more work again
                // after the footer has reported the end.
                page = 1;
                requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {

                isLoadMore = true;
                // Example: with last_page 3, a load-more at page 2 requests page 3. At page 3 no
                // request is sent and the footer switches to its no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
                } else {
                    // The footer is stopped here because no response will arrive to stop it.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base handler runs first for every tag; the cases below handle only their own tags.
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "myAnswerQuestion":

                if (result != null) {

                    AnswerQuestionBean answerQuestionBean = gson.fromJson(result, AnswerQuestionBean.class);
                    if (answerQuestionBean.getCode() == 200) {
                        last_page = answerQuestionBean.getData().getLast_page();
                        List<AnswerQuestionBean.DataBeanX.DataBean> data = answerQuestionBean.getData().getData();
                        // The empty placeholder follows whether this particular response carried
                        // any items.
                        if (data != null && data.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }


                        // A load-more appends the page. Any other load clears the list first, so a
                        // refresh does not duplicate rows.
                        if (isLoadMore) {
                            if (data != null) {
                                dataList.addAll(data);
                            }
                            mRecyclerview.loadMoreComplete();
                        } else {

                            dataList.clear();
                            if (data != null) {
                                dataList.addAll(data);
                            }
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();
                    } else {
                        // On a non-200 code the empty placeholder is shown and the spinner stops;
                        // on a failed load-more the page counter also goes back.
                        Utils.getErrorMsg(result);
                        llNone.setVisibility(View.VISIBLE);
                        finishFailedLoad();
                    }

                } else {
                    // With a null result, only the spinner state and the page counter are
                    // restored.
                    finishFailedLoad();
                }


                break;
            case "DeleteComment":

                if (result != null) {

                    DeleteAnswerBean deleteAnswerBean = gson.fromJson(result, DeleteAnswerBean.class);
                    if (deleteAnswerBean.getCode() == 200) {

                        // A successful delete reloads from page 1 through the refresh listener
                        // instead of removing the row locally.
                        mRecyclerview.refresh();
                    } else {
                        Utils.getErrorMsg(result);
                    }


                }
                break;
        }
    }

    /**
     * Stops the header or footer after a failed page request and restores the page number.
     */
    private void finishFailedLoad() {
        if (isLoadMore) {
            // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
            // again.
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Creates and attaches the adapter on the first result, along with the delete callback. Later
     * results only notify it, because it was built with this same dataList instance.
     */
    private void setAdapter() {

        if (answerQuestionAdapter == null) {

            answerQuestionAdapter = new AnswerQuestionAdapter(this, dataList);
            //设置删除回调回来的数据
            answerQuestionAdapter.setDeleteCallback(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    showMyDialog(position);

                }
            });
            mRecyclerview.setAdapter(answerQuestionAdapter);

        } else {
            answerQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除前提醒用户是否删除对应的评论
     */
    private void showMyDialog(final int position) {
        // The position comes from the adapter callback and indexes dataList. The delete URL uses
        // the id of that item's first answer, and the request is sent only from the positive
        // button.
        new IosAlertDialog(this).builder()
                .setTitle("")
                .setMsg("是否删除该问题的评论")
                .setNegativeButton("取消", R.color.dialog_ios_button_blue,
                        new View.OnClickListener() {
                            // This listener is empty, so choosing this button sends no request.
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", R.color.dialog_ios_button_blue,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //联网请求删除 对应的评论
                        requestNetDelete(Httpurl.Question.DeleteComment + dataList.get(position).getAnswers().get(0).getId()
                                , "DeleteComment", "DeleteComment", true, true);

                    }
                }).show();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_question;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // finish runs after the base handling, so the toolbar back button closes this screen.
        finish();
    }
}
