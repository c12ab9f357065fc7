/*
 * Shows article search results for a query suffix passed in the fragment arguments as "param".
 * loadData reads the suffix and requests page 1 with the tag "articleList"; refresh and load-more
 * request again with the current page. Each reply's "data" object is parsed into
 * RecommendBean.DataBeanX, which supplies both the page count and the items. Non-empty pages go
 * through setListData into dataList and then SearchArticleAdapter; an empty refresh shows the
 * no-result view. Collection changes of type "article" reload page 1. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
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

import com.landatec.aidu.Interface.RecommendInterface;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecommendAdapter;
import com.landatec.aidu.adapter.SearchArticleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.HomepageBean;
import com.landatec.aidu.bean.RecommendBean;
import com.landatec.aidu.bean.StateBean;
import com.landatec.aidu.utils.ToastUtil;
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

public class SearchArticleFragment extends BaseFragment implements RecommendInterface {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Page number placed in each search URL; it is reset to 1 on refresh and on collection-change
     * events.
     */
    int page = 1;
    List<HomepageBean.DataBean> dataList = new ArrayList<>();
    private SearchArticleAdapter searchArticleAdapter;
    private boolean isLoadMore = false;
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.rl_null_search)
    RelativeLayout rlNullSearch;
    /**
     * Query suffix from the arguments, appended as-is after the page size in every search URL.
     */
    String param;
    /**
     * Paging data from the latest reply; onLoadMore reads its page count, so it stays unset until
     * the first reply arrives.
     */
    private RecommendBean.DataBeanX dataBeanX;
    /**
     * Row index saved by setCollectionState for the "collectionState" reply.
     */
    int position;

    @Override
    public void setData(String param) {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_search, null, false);
    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.MAINAPI.Search + "article" + "&page=" + page + "&pageSize=10" + param, "articleList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With a page count of 2 and page at 2, the request is skipped and the no-more
                // footer appears.
                if (page < dataBeanX.getPages()) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.Search + "article" + "&page=" + page + "&pageSize=10" + param, "articleList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    public void loadData() {
        // Needs arguments containing "param"; without any arguments getArguments returns null and
        // this line throws.
        param = getArguments().getString("param");
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        // The layout manager is set before the first request so the adapter created from the first
        // reply can lay out its rows.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestNetGet(Httpurl.MAINAPI.Search + "article" + "&page=" + page + "&pageSize=10" + param, "articleList");
    }

    @Override
    protected void lazyLoadData() {

    }


    private void setAdapter() {
        if (searchArticleAdapter == null) {
            searchArticleAdapter = new SearchArticleAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(searchArticleAdapter);
        } else {
            searchArticleAdapter.notifyDataSetChanged();
        }
    }

    private void setCollectionState(int id, int positon) {
        position = positon;
        requestNetGet(Httpurl.MAINAPI.collectionclick + "article" + "&source_id=" + String.valueOf(id), "collectionState");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "collectionState":
                if (json != null) {
                    StateBean stateBean = gson.fromJson(json, StateBean.class);
                    if (stateBean.getCode() != 200) {
                        ToastUtil.show(getActivity(), "操作失败");
                    } else {
                        // "collected" marks the row and adds 1 to its count; any other value
                        // unmarks it and subtracts 1.
                        if (stateBean.getData().equals("collected")) {
                            dataList.get(position).setIsCollected(true);
                            dataList.get(position).setShow_collections(dataList.get(position).getShow_collections() + 1);
                            setAdapter();
                        } else {
                            dataList.get(position).setIsCollected(false);
                            dataList.get(position).setShow_collections(dataList.get(position).getShow_collections() - 1);
                            setAdapter();
                        }
                    }
                }
                break;
            case "articleList":
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // The "data" object is turned back into text so Gson can map it onto
                        // DataBeanX.
                        String data = object.getJSONObject("data").toString();
                        dataBeanX = gson.fromJson(data, RecommendBean.DataBeanX.class);
                        List<HomepageBean.DataBean> dataDTOList = dataBeanX.getData();
                        // An empty or missing item list on a refresh shows the no-result view and
                        // hides the list.
                        if (dataDTOList == null || dataDTOList.size() == 0) {
                            // An empty page still stops the spinner; on load-more the rows already
                            // shown stay unchanged.
                            stopLoading();
                            if (!isLoadMore) {
                                rlNullSearch.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            setListData(dataDTOList);
                            setAdapter();
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        stopLoading();
                    }


                }
                break;

        }
    }

    /**
     * Ends whichever spinner matches the current request, load-more footer or refresh header.
     */
    private void stopLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Replaces dataList on a refresh and appends on load-more, always changing the same list
     * object that the adapter was given.
     */
    private void setListData(List<HomepageBean.DataBean> data) {
        if (isLoadMore) {
            dataList.addAll(data);
            mRecyclerview.loadMoreComplete();
        } else {
            dataList.clear();
            dataList.addAll(data);
            mRecyclerview.refreshComplete();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoState(CollectionStateChange event) {
        // Only the "article" type triggers a reload; any other type is ignored.
        if (event.getType().equals("article")) {
            isLoadMore = false;
            page = 1;
            requestNetGet(Httpurl.MAINAPI.Search + "article" + "&page=" + page + "&pageSize=10" + param, "articleList");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
