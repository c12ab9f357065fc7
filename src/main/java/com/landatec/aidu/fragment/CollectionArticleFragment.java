/*
 * Lists the articles the user has collected, one page at a time, in a pull-to-refresh
 * XRecyclerView. Each page comes from a GET on the collected-article address with the page number
 * appended. Every page response is handled in loadNetResult under the tag articleList, which
 * appends to or replaces data and rebinds the adapter. The fragment registers with EventBus in
 * initView and unregisters in onDestroy; while registered, a CollectionStateChange of type article
 * reloads from page 1. A collectionState response changes the entry at position and then posts its
 * own event type.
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

import com.landatec.aidu.Interface.FragmentListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CollectionArticleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CollectionArticleBean;
import com.landatec.aidu.bean.CollectionStateChange;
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

public class CollectionArticleFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Page last requested. The URL is built by appending it, so page 2 requests Collection_article
     * + "2".
     */
    int page = 1;
    private boolean isLoadMore = false;
    /**
     * Paging info from the last successful response; onLoadMore reads its page count.
     */
    private CollectionArticleBean.DataBeanX dataBeanX;
    /**
     * All loaded articles across pages. The adapter is handed this same list.
     */
    private List<CollectionArticleBean.DataBeanX.DataBean> data = new ArrayList<>();
    private CollectionArticleAdapter collectionRecommendAdapter;
    private FragmentListener listener;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_collect, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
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
                requestNetGet(Httpurl.USERAPI.Collection_article + page, "articleList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With 3 pages, a load-more from page 2 fetches page 3, and a load-more from page
                // 3 marks the footer as having no more.
                if (page < dataBeanX.getPages()) {
                    page++;
                    requestNetGet(Httpurl.USERAPI.Collection_article + page, "articleList");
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
        // Sets the footer text shown once every page has been loaded.
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestNetGet(Httpurl.USERAPI.Collection_article + page, "articleList");
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Creates and attaches the adapter on first use with the tag "collection". Later calls only
     * pass data to it again.
     */
    private void setAdapter() {
        if (collectionRecommendAdapter == null) {
            collectionRecommendAdapter = new CollectionArticleAdapter(getActivity());
            mRecyclerview.setAdapter(collectionRecommendAdapter);
            collectionRecommendAdapter.setTag("collection");
            collectionRecommendAdapter.setData(data);
        } else {
            collectionRecommendAdapter.setData(data);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);


        switch (tag) {
            case "articleList":

                if (json != null) {
                    CollectionArticleBean bean = gson.fromJson(json, CollectionArticleBean.class);
                    if (bean.getCode() == 200) {
                        dataBeanX = bean.getData();
                        List<CollectionArticleBean.DataBeanX.DataBean> list = dataBeanX.getData();
                        // A missing or empty page shows the empty-state view, stops the running
                        // spinner and returns from the method.
                        if (list == null || list.size() == 0) {
                            //显示没有数据
                            ll_none.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            if (isLoadMore) {
                                mRecyclerview.loadMoreComplete();
                            } else {
                                mRecyclerview.refreshComplete();
                            }
                            return;
                        }
                        setListData(list);
                    }
                }
                break;



            case "collectionState":

                if (json != null) {
                    StateBean bean = gson.fromJson(json, StateBean.class);
                    if (bean.getCode() != 200) {
                        ToastUtil.show(getActivity(), "操作失败");

                    } else {
                        //判断是收藏还是取消收藏
                        if (bean.getData().equals("collected")) {
                            //收藏文章
                            data.get(position).getInfo().setIsCollected(true);
                            // Marks the entry as collected and raises its shown collection count
                            // by one.
                            data.get(position).getInfo().setShow_collections(data.get(position).getInfo().getShow_collections() + 1);
                            setAdapter();

                        } else {
                            //取消收藏
                            data.remove(position);
                            // Uncollecting removes the entry, because this list holds only
                            // collected articles.
                            setAdapter();
                        }
                        // The posted type article_collectlist differs from the type article that
                        // getVideoState handles, so this fragment does not reload from its own
                        // event.
                        EventBus.getDefault().post(new CollectionStateChange("article_collectlist"));

                    }
                }
                break;

        }
    }

    /**
     * Hides the empty-state view, then appends the page on a load-more or replaces the list on a
     * refresh. It ends the matching spinner and rebinds the adapter.
     */
    private void setListData(List<CollectionArticleBean.DataBeanX.DataBean> list) {
        ll_none.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        if (isLoadMore) {
            data.addAll(list);
            mRecyclerview.loadMoreComplete();
        } else {
            data.clear();
            data.addAll(list);
            mRecyclerview.refreshComplete();
        }
        setAdapter();
    }

    /**
     * Runs on the main thread for each posted CollectionStateChange. Only the type article
     * restarts from page 1 as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoState(CollectionStateChange stateChange) {
        if (stateChange.getType().equals("article")) {
            page = 1;
            isLoadMore = false;
            requestNetGet(Httpurl.USERAPI.Collection_article + page, "articleList");
        }
    }

    /**
     * Index of the entry that a collectionState response applies to.
     */
    int position;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
