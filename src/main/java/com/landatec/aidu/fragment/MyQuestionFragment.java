/*
 * Loads a paged list of question-and-answer items into a pull-to-refresh list, replacing it on
 * refresh and appending a page on load-more, and lets an item's comment be deleted after a
 * confirmation dialog. Requests are sent with a tag, and loadNetResult switches on that tag to
 * parse the JSON with gson. The listener sets page and isLoadMore before each request, and the
 * result handler reads them, with last_page, when the reply arrives. A successful delete refreshes
 * the list.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AnswerQuestionAdapter;
import com.landatec.aidu.base.BaseFragment;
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

public class MyQuestionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Page number of the latest request, starting at 1; completeLoading steps it back when a
     * load-more fails.
     */
    int page = 1;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private AnswerQuestionAdapter answerQuestionAdapter;
    /**
     * Chooses between appending a page and replacing the list when the reply arrives.
     */
    private boolean isLoadMore = false;
    /**
     * Holds every page received since the last refresh; it is cleared and refilled in place, never
     * reassigned, because this list is the one handed to the adapter.
     */
    List<AnswerQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();


    /**
     * Last page reported by the server; it is 0 until the first successful reply, so an earlier
     * load-more only shows the no-more footer.
     */
    private int last_page;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_question, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");//无数据时提示
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
                // Clears a no-more state left by onLoadMore, so reaching the end can load pages
                // again after a refresh.
                mRecyclerview.setNoMore(false);//刷新时重置已无数据状态
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With page 1 and last_page 3, page becomes 2 and page 2 is requested; with page 3
                // and last_page 3, nothing is sent and the footer shows its no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });
    }

    @Override
    public void loadData() {

        requestNetGet(Httpurl.Question.myAnswerQuestion + page, "myAnswerQuestion");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "myAnswerQuestion":
                // With a null json nothing is updated; only the active loading indicator is completed.
                if (json != null) {
                    AnswerQuestionBean answerQuestionBean = gson.fromJson(json, AnswerQuestionBean.class);
                    // Only code 200 counts as success, and each successful reply updates
                    // last_page.
                    if (answerQuestionBean.getCode() == 200) {
                        last_page = answerQuestionBean.getData().getLast_page();
                        List<AnswerQuestionBean.DataBeanX.DataBean> dataBeanList = answerQuestionBean.getData().getData();
                        //有无数据展示
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                        // After two load-mores of ten items each the list holds 30; a refresh
                        // brings it back to the 10 of page 1.
                        if (isLoadMore) {
                            if (dataBeanList != null) {
                                dataList.addAll(dataBeanList);
                            }
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            if (dataBeanList != null) {
                                dataList.addAll(dataBeanList);
                            }
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();
                    } else {
                        // A non-200 code shows the empty view and ends the active indicator.
                        Utils.getErrorMsg(json);
                        llNone.setVisibility(View.VISIBLE);
                        completeLoading();
                    }
                } else {
                    completeLoading();
                }
                break;
            case "DeleteComment":
                if (json != null) {
                    DeleteAnswerBean deleteAnswerBean = gson.fromJson(json, DeleteAnswerBean.class);
                    // After a successful delete the list is refreshed so the removed comment goes
                    // away; a failure only reports the error.
                    if (deleteAnswerBean.getCode() == 200) {
                        //刷新数据
                        mRecyclerview.refresh();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * On a failed load-more it undoes the page++ from onLoadMore: page 2 goes back to 1, so the
     * next load-more asks for page 2 again.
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
     * The first successful reply builds the adapter over dataList; later replies only notify it,
     * since dataList was changed in place.
     */
    private void setAdapter() {
        if (answerQuestionAdapter == null) {
            answerQuestionAdapter = new AnswerQuestionAdapter(getActivity(), dataList);
            // The position from the adapter is used directly as an index into dataList.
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
     * 吊起删除确认弹窗
     *
     * @param position 列表位置
     */
    private void showMyDialog(int position) {
        new IosAlertDialog(getActivity()).builder()
                .setTitle("")
                .setMsg("是否删除该问题的评论")
                .setNegativeButton("取消", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the id of the item's first answer; DeleteComment is the tag
                        // loadNetResult handles for this reply.
                        requestNetDelete(Httpurl.Question.DeleteComment + dataList.get(position).getAnswers().get(0).getId(), "DeleteComment", "DeleteComment", true, true);
                    }
                }).show();
    }

}
