/*
 * Shows the user's collected items in a paged list with pull-to-refresh, and keeps their play
 * marks in step with music playback events. initData asks for page 1. Refresh goes back to page 1,
 * and load-more moves on until last_page. Every answer comes back through loadNetResult under the
 * "MyCollection" tag, which either replaces or extends dataList depending on isLoadMore. The
 * listener must therefore set that flag before each request. dataList is the one list the adapter
 * is built on, and the EventBus subscriber edits its items in place before redrawing.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyCollectionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MusicControlBean;
import com.landatec.aidu.bean.MyCollectionBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionsActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private MyCollectionAdapter myCollectionAdapter;

    /**
     * Current page number, starting at 1; it is appended to the collection URL for each request
     * and stepped back when a later page fails.
     */
    int page = 1;
    /**
     * Set by the listener before each request so that loadNetResult knows whether to append to
     * dataList or replace it.
     */
    private boolean isLoadMore = false;
    /**
     * Highest page reported by the last successful answer. It stays 0 until one arrives, so a
     * load-more before then finds 1 < 0 false and shows the no-more footer.
     */
    private int last_page;
    /**
     * Handed to the adapter as its backing list, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_collections;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so getMusicControlBean receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, "我的收藏", true);
        mRecyclerview.setRefreshProgressStyle(25);//设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置上滑加载样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.USERAPI.MyCollection + page, "MyCollection");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears a no-more footer left by an earlier load-more so paging can start again
                // from page 1.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.USERAPI.MyCollection + page, "MyCollection");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with page 2 and last_page 3 the request asks for page 3; the next call
                // finds 3 < 3 false and shows the no-more footer without asking.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.USERAPI.MyCollection + page, "MyCollection");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String content, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, content, call, response, e);
        switch (tag) {
            case "MyCollection":
                if (content != null) {
                    MyCollectionBean myCollectionBean = gson.fromJson(content, MyCollectionBean.class);
                    // Only code 200 counts as success; any other code reports the error text and
                    // undoes a load-more page step.
                    if (myCollectionBean.getCode() == 200) {
                        // Refreshed on every success, so later load-more checks use the newest
                        // page total.
                        last_page = myCollectionBean.getData().getData().getLast_page();
                        List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> data = myCollectionBean.getData().getData().getData();
                        // An empty refresh page hides the list and shows llNone; an empty
                        // load-more page keeps the rows already shown.
                        if (data == null || data.size() == 0) {
                            if (isLoadMore) {
                                mRecyclerview.loadMoreComplete();
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                                mRecyclerview.refreshComplete();
                            }
                        } else {
                            llNone.setVisibility(View.GONE);
                            if (isLoadMore) {
                                mRecyclerview.loadMoreComplete();
                            } else {
                                // Clearing happens only after a non-empty refresh, so an empty
                                // refresh hides the list but leaves the old rows in dataList.
                                dataList.clear();
                                mRecyclerview.refreshComplete();
                            }

                            for (int i = 0; i < data.size(); i++) { //添加Info不为空的数据源
                                // The filter means every row in dataList has info, which
                                // getMusicControlBean reads. It also means a page can add fewer
                                // rows than the server returned.
                                if (data.get(i).getInfo() != null) {
                                    dataList.add(data.get(i));
                                }

                            }

                        }
                    } else {
                        Utils.getErrorMsg(content);
                        if (isLoadMore) {
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }

                    }
                    // Runs after both success and a refused code; the first call builds the
                    // adapter and later ones only redraw.
                    setAdapter();
                } else if (isLoadMore) {
                    page--;
                    mRecyclerview.loadMoreComplete();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is built once over dataList; after that, changes to the list only need a
        // notify.
        if (myCollectionAdapter == null) {
            myCollectionAdapter = new MyCollectionAdapter(this, dataList);
            mRecyclerview.setAdapter(myCollectionAdapter);
        } else {
            myCollectionAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMusicControlBean(MusicControlBean musicControlBean) {
        // Only events with play state 1 change anything. For those, each "Media" row whose info id
        // equals the event id is marked 1 and every other Media row 0. Other rows are untouched.
        if (musicControlBean.getDataBean().getPlayBean().getPlayStates() == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSource_type().contains("Media")) { //音乐详情，播放/暂停
                    if (dataList.get(i).getInfo().getId() == (musicControlBean.getDataBean().getPlayBean().getId())) {
                        dataList.get(i).getInfo().setPlaystate(1);
                    } else {
                        dataList.get(i).getInfo().setPlaystate(0);
                    }
                }
            }
            if (myCollectionAdapter != null) {
                myCollectionAdapter.notifyDataSetChanged();
            }
        }


    }

}
