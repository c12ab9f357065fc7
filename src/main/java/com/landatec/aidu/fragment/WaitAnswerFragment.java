/*
 * Lists questions still waiting for an answer in a paginated XRecyclerView, and lets the user
 * answer one through a dialog. Refresh and load-more set page and isLoadMore and request a
 * WaitAnswer page; loadNetResult then replaces or extends dataList and updates the adapter.
 * Tapping an item's answer action stores its index in answerPosition and opens one reused dialog,
 * whose publish callback posts the answer. A successful publish opens that question's detail
 * screen and refreshes the list. answerPosition is shared by the dialog callback and the result
 * handler, so both refer to the same item.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.adapter.WaitAnswerAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.WaitAnswerBean;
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

public class WaitAnswerFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    int page = 1;
    boolean isLoadMore = false;
    /**
     * Paging info from the latest successful reply; onLoadMore reads its last page to decide
     * whether another page exists.
     */
    private WaitAnswerBean.DataBeanX data;
    List<WaitAnswerBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private WaitAnswerAdapter waitAnswerAdapter;
    private TopicWriteAnswerDialog topicWriteAnswerDialog;
    /**
     * Index into dataList of the question being answered. It is set when the dialog opens and read
     * both when publishing and when the publish reply arrives.
     */
    int answerPosition = 0;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_wait_answer, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // progress indicator style id of XRecyclerView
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
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Topic.WaitAnswer + page, "WaitAnswer");
                // Re-enables load-more after an earlier no-more state.
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with last_page 2 and page 2, no request is sent and the footer
                // switches to no-more.
                if (page < data.getLast_page()) {
                    page++;
                    requestNetGet(Httpurl.Topic.WaitAnswer + page, "WaitAnswer");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // page is still 1 on the first load, so this fetches the first page.
        requestNetGet(Httpurl.Topic.WaitAnswer + page, "WaitAnswer");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "WaitAnswer":
                if (json != null) {
                    WaitAnswerBean waitAnswerBean = gson.fromJson(json, WaitAnswerBean.class);
                    if (waitAnswerBean.getCode() == 200) {
                        data = waitAnswerBean.getData();
                        // This local shadows the field data and holds only the page's items.
                        List<WaitAnswerBean.DataBeanX.DataBean> data = waitAnswerBean.getData().getData();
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
                        endLoading();
                    }
                } else {
                    // A null reply still stops the spinner, so the gesture can be retried.
                    endLoading();
                }
                break;
            case "PublishAnswer":
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optInt("code") == 200) {
                            ToastUtil.show("回答成功");
                            Bundle bundle = new Bundle();
                            // answerPosition, set when the dialog was opened, identifies the
                            // question just answered. Its id is passed to the detail screen as a
                            // string.
                            bundle.putString("questionId", String.valueOf(dataList.get(answerPosition).getId()));
                            ActivityUtils.jumpToActivity(getActivity(), TopicDetailActivity.class,bundle);
                            // Reloads from page 1 so the list reflects the new answer.
                            mRecyclerview.refresh();
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Undoes the page increment of a failed load-more, for example from 4 back to 3, so the next
     * load-more asks for page 4 again.
     */
    private void endLoading() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Creates the adapter once with dataList and the answer callback; later results only notify it
     * of the changed list.
     */
    private void setAdapter() {
        if (waitAnswerAdapter == null) {
            waitAnswerAdapter = new WaitAnswerAdapter(getActivity(), dataList);
            waitAnswerAdapter.setWriteAnswerListener(new WaitAnswerAdapter.WriteAnswerListener() {
                @Override
                public void writeAnswer(int position) {
                    showWriteAnswerDialog(position);
                }
            });
            mRecyclerview.setAdapter(waitAnswerAdapter);
        } else {
            waitAnswerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog and its publish listener are created once and reused. The listener therefore
     * reads answerPosition rather than capturing position.
     */
    private void showWriteAnswerDialog(int position) {
        answerPosition = position;
        if (topicWriteAnswerDialog == null) {
            topicWriteAnswerDialog = new TopicWriteAnswerDialog(getActivity());
            topicWriteAnswerDialog.setOnPublishListener(new TopicWriteAnswerDialog.PublishListener() {
                @Override
                public void publish(String content) {
                    // params is inherited request state; clearing it drops keys left from earlier
                    // posts.
                    params.clear();
                    params.put("question_id", String.valueOf(dataList.get(answerPosition).getId()));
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
     * For callers outside this fragment. The null check covers calls made before the views are
     * bound.
     */
    public void reFreshList() {
        if (mRecyclerview != null) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void lazyLoadData() {

    }
}
