/*
 * Shows recommended articles as a paged XRecyclerView list. loadData requests page 1,
 * pull-to-refresh resets to page 1, and load-more moves forward until the server's page count is
 * reached. Each "recommend" reply either replaces or extends MyData, then hands the list to the
 * adapter. Scrolling posts PlayBarStateBean events to hide or show a play bar, using the shared
 * static ActivityRequestCode.scrollType so that only a change of direction posts an event. A
 * collect tap sends a toggle request, and its reply updates that row. EventBus subscribers reload
 * or bump comment counts; registration happens in initView and removal in onDestroy.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecommendAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PlayBarStateBean;
import com.landatec.aidu.bean.RecommendBean;
import com.landatec.aidu.bean.StateBean;
import com.landatec.aidu.constant.ActivityRequestCode;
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

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private RecommendAdapter recommendAdapter;
    /**
     * Page number sent with the next list request; it starts at 1 and goes back to 1 on every
     * refresh.
     */
    int page = 1;
    /**
     * Decides whether a list reply replaces or appends to MyData, and which XRecyclerView
     * completion call ends the spinner.
     */
    private boolean isLoadMore = false;
    List<RecommendBean.DataBeanX.DataBean> MyData = new ArrayList<>();
    /**
     * Paging metadata from the latest list reply; onLoadMore reads its page count, so it holds
     * nothing until the first reply arrives.
     */
    private RecommendBean.DataBeanX data;
    /**
     * Row index saved by setCollectionState and read when the "collectionState" reply arrives;
     * only one pending row is tracked.
     */
    int position;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_recommend, null, false);
    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListener() {
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy hides the bar and negative dy shows it. The flag check means that,
                // for example, three positive-dy callbacks in a row post a single false event.
                if (dy > 0) {
                    if (ActivityRequestCode.scrollType) {
                        EventBus.getDefault().post(new PlayBarStateBean(false));
                        ActivityRequestCode.scrollType = false;
                    }

                } else if (dy < 0) {
                    if (!ActivityRequestCode.scrollType) {
                        EventBus.getDefault().post(new PlayBarStateBean(true));
                        ActivityRequestCode.scrollType = true;
                    }

                }
            }
        });
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 in replace mode and clears the no-more
                // footer so paging can resume.
                isLoadMore = false;
                page = 1;
                //刷新数据
                requestList();
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With a page count of 3 and page already 3, no request is sent; the spinner stops
                // and the no-more footer appears.
                if (page < data.getPages()) {
                    page++;
                    requestList();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    public void loadData() {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        // Footer text shown once setNoMore(true) is called.
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        requestList();
    }


    @Override
    protected void lazyLoadData() {

    }

    private void requestList() {
        // Clearing first leaves only this call's page and page size in the shared params map.
        params.clear();
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        requestNetPost(Httpurl.MAINAPI.recommend, params, "recommend");
    }

    private void setAdapter() {
        // The adapter is created and wired only on the first reply; later replies just hand it
        // MyData again.
        if (recommendAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            recommendAdapter = new RecommendAdapter(getActivity());
            mRecyclerview.setAdapter(recommendAdapter);
            recommendAdapter.setTag("Recommend");
            recommendAdapter.setData(MyData);
            recommendAdapter.setCollectionClickListener(new RecommendAdapter.CollectionClickListener() {
                @Override
                public void setCollection(int id, int position) {
                    setCollectionState(id, position);
                }
            });
        } else {
            recommendAdapter.setData(MyData);
        }
    }

    private void setCollectionState(int id, int positon) {
        position = positon;
        // The toggle request names the content type "article" and the item id; the reply says
        // whether the item is now collected.
        requestNetGet(Httpurl.MAINAPI.collectionclick + "article" + "&source_id=" + String.valueOf(id), "collectionState");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "recommend":
                if (json != null) {
                    // The reply's "data" object is parsed twice: once as DataBeanX for paging, and
                    // once for its nested "data" array as the row list.
                    JsonObject page = gson.fromJson(json, JsonObject.class).getAsJsonObject("data");
                    data = gson.fromJson(page, RecommendBean.DataBeanX.class);
                    // A refresh empties MyData before adding, while load-more appends; for
                    // example, page 2 with 10 rows on top of page 1 gives 20 rows.
                    if (!isLoadMore) {
                        MyData.clear();
                    }
                    MyData.addAll(gson.<List<RecommendBean.DataBeanX.DataBean>>fromJson(page.get("data"),
                            new TypeToken<List<RecommendBean.DataBeanX.DataBean>>() {}.getType()));
                    setAdapter();
                }
                // The completion call runs even when json is null, so a failed request still stops
                // the spinner.
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
            case "collectionState":
                if (json != null) {
                    StateBean stateBean = gson.fromJson(json, StateBean.class);
                    if (stateBean.getCode() != 200) {
                        ToastUtil.show(getActivity(), "操作失败");
                    } else {
                        // A "collected" reply marks the row and adds 1 to its count; any other
                        // value unmarks it and subtracts 1.
                        if (stateBean.getData().equals("collected")) {
                            MyData.get(position).setIsCollected(true);
                            MyData.get(position).setShow_collections(MyData.get(position).getShow_collections() + 1);
                            setAdapter();
                        } else {
                            MyData.get(position).setIsCollected(false);
                            MyData.get(position).setShow_collections(MyData.get(position).getShow_collections() - 1);
                            setAdapter();
                        }
                    }
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getState(CollectionStateChange event) {
        // Collection changes made elsewhere, for articles or the article collection list, reload
        // the list from page 1 so flags and counts match the server.
        if (event.getType().equals("article") || event.getType().equals("article_collectlist")) {
            isLoadMore = false;
            page = 1;
            requestList();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPeople(EventBean bean) {
        if (bean.getTag().equals("PushComments")) {
            // The event message carries a row index as text; only an index inside MyData
            // increments that row's comment count.
            if(Integer.parseInt(bean.getMessage())<MyData.size()){
                int count = MyData.get(Integer.parseInt(bean.getMessage())).getComments() ;
                MyData.get(Integer.parseInt(bean.getMessage())).setComments(count+1);
                recommendAdapter.notifyDataSetChanged();
            }

        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
