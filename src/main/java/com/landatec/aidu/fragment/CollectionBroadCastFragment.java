/*
 * Shows the user's collected media items in a two-column pull-to-refresh list, paging through a
 * server endpoint and letting the user remove an item from the collection. Requests are sent with
 * requestNetGet and replies come back to loadNetResult, chosen by tag: "Collectionbroadcast"
 * replies replace or extend dataList, and "collectionState" replies remove the item at
 * Clickposition. The fields page, isLoadMore and dataBeanX are shared by the loading listener, the
 * reply handler and the EventBus subscriber. initView binds the views and registers for events,
 * and onDestroy unregisters.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CollectionBroadCastAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CollectionBroadcastBean;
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

public class CollectionBroadCastFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    /**
     * 1-based page number appended to the media collection URL; it is reset to 1 on refresh and
     * when a "media" state change event arrives.
     */
    int page = 1;
    /**
     * Set for a load-more request, so the reply appends to the list and stops the footer indicator
     * rather than the refresh header.
     */
    private boolean isLoadMore = false;
    private CollectionBroadCastAdapter collectionBroadCastAdapter;
    List<CollectionBroadcastBean.DataBeanX.DataBean> dataList=new ArrayList<>();
    /**
     * Last non-null reply envelope; onLoadMore reads its total page count to decide whether
     * another page exists.
     */
    private CollectionBroadcastBean.DataBeanX dataBeanX;
    /**
     * Index of the item whose collect toggle was last tapped, read when the "collectionState"
     * reply arrives; it stays -1 until the first tap.
     */
    int Clickposition=-1;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast_collect,null,false);
        return inflate;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more state lets a list that had reached its last page load more
                // pages again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore=false;
                page=1;
                requestNetGet(Httpurl.USERAPI.Collection_media +page, "Collectionbroadcast");
            }

            @Override
            public void onLoadMore() {
                 isLoadMore = true;
                // For example, with 3 pages and page already 3, no request is sent and the footer
                // shows its no-more hint.
                if (page<dataBeanX.getPages()){
                    page+=1;
                    requestNetGet(Httpurl.USERAPI.Collection_media +page, "Collectionbroadcast");
                }else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        mRecyclerview.setRefreshProgressStyle(25);//设置刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置上啦加载更多样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        requestNetGet(Httpurl.USERAPI.Collection_media +page, "Collectionbroadcast");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "Collectionbroadcast":
                if (json!=null){
                    // A reply whose data is null only stops the active indicator, leaving dataList
                    // and dataBeanX unchanged.
                    CollectionBroadcastBean.DataBeanX replyData = gson.fromJson(json, CollectionBroadcastBean.class).getData();
                    if (replyData == null) {
                        finishLoading();
                        break;
                    }
                    dataBeanX = replyData;
                    List<CollectionBroadcastBean.DataBeanX.DataBean> data = dataBeanX.getData();
                    // An empty page shows the empty-state layout and hides the list, and this
                    // happens for load-more replies as well as refreshes.
                    if (data!=null&&data.size()!=0){
                        ll_none.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        setDatalist(data);
                    }else {
                        finishLoading();
                        ll_none.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }

                }
                break;
                case "collectionState":
                if (json!=null){
                    StateBean stateBean = gson.fromJson(json, StateBean.class);
                    if (stateBean.getCode() != 200) {
                        ToastUtil.show(getActivity(), "操作失败");

                    } else {
                        // The item is removed by its position, and setAdapter then passes the
                        // shortened list to the adapter.
                        dataList.remove(Clickposition);
                        setAdapter();
                        ToastUtil.show(getActivity(), "取消成功");
                    }

                }
                break;
        }
    }

    /**
     * Stops whichever indicator matches the kind of request that just completed.
     */
    private void finishLoading() {
        if (isLoadMore) {
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Load-more appends the page to dataList, while a refresh replaces the list's contents; both
     * paths stop their own indicator before the adapter is updated.
     */
    private void setDatalist(List<CollectionBroadcastBean.DataBeanX.DataBean> data) {
        if (isLoadMore) {
            dataList.addAll(data);
            mRecyclerview.loadMoreComplete();
        } else {
            dataList.clear();;
            dataList.addAll(data);
            mRecyclerview.refreshComplete();
        }
        setAdapter();
    }

    /**
     * The adapter is created and attached only once; later calls hand it dataList again so it
     * shows the current contents.
     */
    private void setAdapter() {
        if (collectionBroadCastAdapter==null){
            collectionBroadCastAdapter=new CollectionBroadCastAdapter(getActivity());
            mRecyclerview.setAdapter(collectionBroadCastAdapter);
            collectionBroadCastAdapter.setData(dataList);
            collectionBroadCastAdapter.setCollectionChangeListener(new CollectionBroadCastAdapter.CheckChangeListerer() {
                @Override
                public void changed(boolean isChecked, int position) {
                    // The position is stored before the request so the reply handler knows which
                    // entry to remove.
                    Clickposition=position;
                    // The toggle URL carries the type "media" and the tapped item's info id.
                    requestNetGet(Httpurl.MAINAPI.collectionclick + "media&source_id="
                            + String.valueOf(dataList.get(position).getInfo().getId()), "collectionState");
                }
            });
        }else {
            collectionBroadCastAdapter.setData(dataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void getState(CollectionStateChange collectionStateChange) {
        // Only changes of type "media" reload this list, starting again from page 1 as a refresh.
        if (collectionStateChange.getType().equals("media")){
            page=1;
            isLoadMore=false;
            requestNetGet(Httpurl.USERAPI.Collection_media +page, "Collectionbroadcast");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the destroyed fragment stops receiving state
        // change events.
        EventBus.getDefault().unregister(this);
    }
}
