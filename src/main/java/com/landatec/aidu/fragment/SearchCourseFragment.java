/*
 * Shows course search results as a vertical list paged 10 at a time. Requests, refresh and
 * load-more follow the same page and isLoadMore protocol as the live-stream search. The fragment
 * also subscribes to EventBus between initView and onDestroy. A "video" collection-state event
 * reloads page 1 and replaces the current results. setDataList turns the list back on after any
 * earlier empty result.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SearchPaymentAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.ClassBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：搜索结果界面
 */
public class SearchCourseFragment extends BaseFragment {

    /**
     * Search suffix from the "param" argument, appended right after "pageSize=10" in every
     * request.
     */
    String param;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.rl_null_search)
    RelativeLayout rl_null_search;
    private SearchPaymentAdapter searchPaymentAdapter;

    /**
     * Last parsed course page. onLoadMore reads its page count, so a "courseList" response must
     * have arrived first.
     */
    private ClassBean.DataBeanXX.CoursesBean coursesBean;

    int page = 1;
    private boolean isLoadMore = false;
    List<ClassBean.DataBeanXX.CoursesBean.DataBean> dataList = new ArrayList<ClassBean.DataBeanXX.CoursesBean.DataBean>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_course, null, false);
    }

    @Override
    public void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);
        // Pairs with the unregister in onDestroy. EventBus rejects registering the same subscriber
        // twice, so this must not run again before that unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Re-enables loading more after an earlier "no more" state.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.MAINAPI.Search + "course&page=" + page + "&pageSize=10" + param, "courseList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with 2 pages and page 2, no request is sent and the footer shows the
                // no-more hint.
                if (page < coursesBean.getPages()) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.Search + "course&page=" + page + "&pageSize=10" + param, "courseList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // A missing "param" argument makes the URL end in the text "null".
        param = getArguments().getString("param");
        mRecyclerview.setRefreshProgressStyle(25);//设置刷新头
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置加载更多动画
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        // Single-column vertical list. The first request uses page 1.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestNetGet(Httpurl.MAINAPI.Search + "course&page=" + page + "&pageSize=10" + param, "courseList");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "courseList":
                if (json != null) {
                    try {
                        // Only the "data" object is parsed into CoursesBean. Malformed JSON or a
                        // missing "data" object is logged, ends the pull indicator and leaves the list as it was.
                        String data = new JSONObject(json).getJSONObject("data").toString();
                        coursesBean = gson.fromJson(data, ClassBean.DataBeanXX.CoursesBean.class);
                        List<ClassBean.DataBeanXX.CoursesBean.DataBean> dataBeans = coursesBean.getData();
                        // Any empty page hides the list and shows the empty view, including one
                        // reached by loading more. In the live-stream search, an empty later page
                        // does not do this.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            rl_null_search.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            stopLoading();
                        } else {
                            setDataList(dataBeans);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        stopLoading();
                    }
                }

                break;
        }
    }

    /**
     * A refresh clears the list and then refills it, while load-more appends. Either way the
     * matching indicator stops.
     */
    private void setDataList(List<ClassBean.DataBeanXX.CoursesBean.DataBean> dataBeans) {

        if (isLoadMore) {
            dataList.addAll(dataBeans);
            mRecyclerview.loadMoreComplete();
        } else {
            dataList.clear();
            dataList.addAll(dataBeans);
            mRecyclerview.refreshComplete();
        }
        // Reverses the empty view that an earlier empty response may have shown.
        rl_null_search.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        setAdapter();
    }

    private void stopLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {

        if (searchPaymentAdapter == null) {
            searchPaymentAdapter = new SearchPaymentAdapter(getActivity());
            mRecyclerview.setAdapter(searchPaymentAdapter);
            // The adapter receives the list and its current size, for example 20 after two full
            // pages. It is created and attached only once.
            searchPaymentAdapter.setData(dataList, dataList.size());
        } else {
            searchPaymentAdapter.setData(dataList, dataList.size());
        }
    }

    /**
     * Delivered on the main thread. Only the "video" type reloads page 1 as a refresh that
     * replaces the list, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoState(CollectionStateChange collectionStateChange) {

        if (collectionStateChange.getType().equals("video")) {
            isLoadMore = false;
            page = 1;
            requestNetGet(Httpurl.MAINAPI.Search + "course&page=" + page + "&pageSize=10" + param, "courseList");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, matching the registration made in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
