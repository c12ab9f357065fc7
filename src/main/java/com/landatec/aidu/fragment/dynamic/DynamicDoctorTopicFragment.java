/*
 * Lists a user's answer topics page by page inside an XRecyclerView, which supplies both the
 * load-more footer and the refresh callback. loadData checks the permission argument first: when
 * it is 0, a message is shown instead of making a request. Otherwise requestData fetches the
 * current page and loadNetResult merges the 'userTopic' response into dataList. page, last_pages
 * and isLoadMore link the loading listener to the response handler: the listener sets them before
 * a request, and failLoadMore undoes the page step when that request fails.
 */
package com.landatec.aidu.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AllQuestionAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.DynamicCommonBean;
import com.landatec.aidu.bean.MyQuestionBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DynamicDoctorTopicFragment extends BaseFragment {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Starts at 1, so a load-more before the first response marks the list as finished.
     */
    private int last_pages = 1;
    private int page = 1;
    private boolean isLoadMore = false;
    List<MyQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private String userId;
    private AllQuestionAdapter allQuestionAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了~");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state and resets to page 1 with isLoadMore false, so the
                // reply replaces dataList instead of being appended.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_pages = 2, one load-more requests page 2; the next one fails
                // this check and ends the footer.
                if (page < last_pages) {
                    page++;
                    requestData();
                } else {
                    // No request will complete the footer's loading state here, so it is ended
                    // before the list is marked as having no more data.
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
        // A missing argument defaults to 0, which is handled as no permission; getArguments() must
        // be non-null.
        int permission = getArguments().getInt("permission", 0);
        userId = getArguments().getString("userId", "");
        if (permission == 0) {//权限
            tvMsg.setText("没有开放权限");
            tvMsg.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        } else {
            requestData();
        }
    }

    private void requestData() {
        // Same endpoint as the other dynamic fragments, with module=answers selecting this list;
        // the reply reaches loadNetResult under 'userTopic'.
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId + "?module=answers" + "&page=" + page, "userTopic");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "userTopic":
                if (json != null) {
                    DynamicCommonBean bean = gson.fromJson(json, DynamicCommonBean.class);
                    if (bean.getCode() == 200) {
                        // The wrapper's inner payload is re-serialized and then parsed as the
                        // topic page type; last_page from it drives the load-more check.
                        MyQuestionBean.DataBeanX myQuestionBean = gson.fromJson(gson.toJson(bean.getData().getData()), MyQuestionBean.DataBeanX.class);
                        last_pages = myQuestionBean.getLast_page();
                        List<MyQuestionBean.DataBeanX.DataBean> data = myQuestionBean.getData();
                        // Load-more appends and ends the footer; a first load or refresh clears
                        // and refills the list, then ends the refresh state.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        // The message view and the list swap visibility according to whether any
                        // rows exist after the merge.
                        if (dataList.size() > 0) {
                            tvMsg.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            tvMsg.setText("暂无话题");
                            tvMsg.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        setAdapter();
                    } else {
                        // A response whose code is not 200 passes its raw body to
                        // Utils.getErrorMsg and is then handled like a failed load-more.
                        Utils.getErrorMsg(json);
                        failLoadMore();
                    }

                } else {
                    failLoadMore();
                }
                break;
        }
    }

    /**
     * Rolls page back after a failed load-more so that the next attempt asks for the same page
     * again, and ends the footer's loading state. A failed first load changes nothing. Example: if
     * page 3 fails, page returns to 2.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        }
    }

    /**
     * Created once over dataList; later responses only notify it, because the list object itself
     * never changes.
     */
    private void setAdapter() {
        if (allQuestionAdapter == null) {
            allQuestionAdapter = new AllQuestionAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(allQuestionAdapter);
        } else {
            allQuestionAdapter.notifyDataSetChanged();
        }
    }
}
