/*
 * Shows paged "support" notifications with pull-to-refresh and load-more. Page 1 is requested
 * again on every resume, and a pull-refresh also posts a "refreshMsg" event. Each response
 * replaces or extends dataList, records the last page number and toggles the empty view. The
 * adapter wraps dataList itself, and clicking an item sends a read request whose success posts
 * "supportMsg". A failed request ends the indicator and, on load-more, rolls the page number back.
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
import com.landatec.aidu.adapter.SupportAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.NotificationBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SupportFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private SupportAdapter supportAdapter;

    /**
     * Last page number from the latest successful response. It is 0 before any response, so
     * load-more at page 1 finds 1 < 0 false and shows "no more".
     */
    private int last_pages;

    int page = 1;
    /**
     * The adapter is constructed with this exact list and later only notified. It must therefore
     * be changed in place and never reassigned.
     */
    List<NotificationBean.DataBeanX.DataBean> dataList = new ArrayList<NotificationBean.DataBeanX.DataBean>();
    private boolean isLoadMore = false;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_support, null, false);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);

        // The list is configured here because loadData and lazyLoadData are empty, and onResume
        // sends the first request.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setRefreshProgressStyle(25);//设置刷新头
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置加载更多动画
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了~");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Message.Notification + "support&page=" + page, "NotificationSupport");
                // Only a pull-refresh posts this event. A resume reloads without posting it.
                EventBus.getDefault().post(new EventBean("refreshMsg"));
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last page 3 and page 3, nothing is requested and the footer shows
                // "到底了~".
                if (page < last_pages) {
                    page++;
                    requestNetGet(Httpurl.Message.Notification + "support&page=" + page, "NotificationSupport");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reloads from page 1, replacing the list.
        mRecyclerview.setNoMore(false);
        isLoadMore = false;
        page = 1;
        requestNetGet(Httpurl.Message.Notification + "support&page=" + page, "NotificationSupport", false);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "NotificationSupport":

                if (json != null) {
                    NotificationBean notificationBean = gson.fromJson(json, NotificationBean.class);
                    if (notificationBean.getCode() == 200) {
                        // Stored before the list is updated so the next load-more compares against
                        // the newest page count.
                        last_pages = notificationBean.getData().getLast_page();
                        List<NotificationBean.DataBeanX.DataBean> data = notificationBean.getData().getData();

                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }

                        // Visibility depends on the accumulated list, so an empty load-more page
                        // keeps earlier items visible.
                        if (dataList.size() == 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        }

                    } else {
                        Utils.getErrorMsg(json);
                        // A non-200 code is handled like a failed request.
                        onRequestFailed();
                    }
                } else {
                    onRequestFailed();
                }

                // Runs after success and failure alike. The adapter is therefore created on the
                // first response even if that response failed or was empty.
                setAdapter();

                break;
            case "setRead":
                if (json != null) {
                    BaseDataBean baseBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseBean.getCode() == 200) {
                        EventBus.getDefault().post(new EventBean("supportMsg"));
                    }
                }

                break;
        }
    }

    private void onRequestFailed() {
        if (isLoadMore) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again. Example: page 3 fails, page returns to 2, and the retry requests 3.
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        if (supportAdapter == null) {
            supportAdapter = new SupportAdapter(getActivity(), dataList);
            supportAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes dataList. The result arrives under "setRead", and on
                    // code 200 the "supportMsg" event is posted, while the list itself is not
                    // reloaded.
                    requestNetGet(Httpurl.IM.setRead + dataList.get(position).getId(), "setRead", false);
                }
            });
            mRecyclerview.setAdapter(supportAdapter);
        } else {
            supportAdapter.notifyDataSetChanged();
        }
    }
}
