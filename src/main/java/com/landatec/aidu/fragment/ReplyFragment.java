/*
 * Lists comment notifications one page at a time. requestData fetches the current page under the
 * tag "NotificationComment". loadNetResult records the last page, replaces or appends dataList
 * according to isLoadMore, and switches between the list and the empty view. Pull-to-refresh and
 * onResume both reload from page 1, and refresh also posts "refreshMsg". Tapping a row sends a
 * read-mark request for that row's id, and a 200 reply posts "replyMsg". The fragment only posts
 * to EventBus and never registers as a subscriber.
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
import com.landatec.aidu.adapter.ReplyAdapter;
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

public class ReplyFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private ReplyAdapter notificationAdapter;
    List<NotificationBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Last page number from the latest successful reply; starting at 1 makes load-more stop before
     * any reply has arrived.
     */
    private int last_pages = 1;
    /**
     * Page to request next; onRequestFailed steps it back after a failed load-more.
     */
    private int page = 1;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private boolean isLoadMore = false;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_notification, null, false);
    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this, contentView);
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
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();
                EventBus.getDefault().post(new EventBean("refreshMsg"));
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Paging continues only while page is below last_pages; for example, page 4 of 4
                // shows the no-more footer without a request.
                if (page < last_pages) {
                    page++;
                    requestData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    public void loadData() {
        requestData();
    }

    @Override
    protected void lazyLoadData() {

    }

    protected void requestData() {
        requestNetGet(Httpurl.Message.Notification+"comment&page="+page,"NotificationComment",false);
    }


    @Override
    public void onResume() {
        // Runs on every resume in addition to loadData, reloading from the first page.
        super.onResume();
        mRecyclerview.setNoMore(false);
        isLoadMore = false;
        page = 1;
        requestData();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "NotificationComment":
                if (json != null) {
                    NotificationBean resultBean = gson.fromJson(json, NotificationBean.class);
                    // Only code 200 updates the list; any other code or a null body goes through
                    // onRequestFailed.
                    if (resultBean.getCode() == 200) {
                        last_pages = resultBean.getData().getLast_page();
                        List<NotificationBean.DataBeanX.DataBean> list = resultBean.getData().getData();
                        if(isLoadMore){
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        }else {
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                        // The empty view depends on the merged list, so a failed load-more keeps
                        // whatever rows are already shown.
                        if(dataList.size()==0){
                            mRecyclerview.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }else {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        }

                    } else {
                        Utils.getErrorMsg(json);
                        onRequestFailed();
                    }
                } else {
                    onRequestFailed();
                }
                // Runs on failure too, so the adapter exists and is attached even if the first
                // request fails.
                setAdapter();
                break;
            case "setRead":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if(baseDataBean.getCode()==200){
                        EventBus.getDefault().post(new EventBean("replyMsg"));
                    }
                }
                break;
        }

    }

    private void onRequestFailed() {
        if (isLoadMore) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again; for example, 3 becomes 2 after a failed page 3.
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        if (notificationAdapter == null) {
            // dataList is only ever changed in place with clear and addAll, so later replies need
            // only notifyDataSetChanged.
            notificationAdapter = new ReplyAdapter(getActivity(), dataList);
            notificationAdapter.setOnClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes dataList, whose row id is appended to the read-mark URL.
                    requestNetGet(Httpurl.IM.setRead+dataList.get(position).getId(),"setRead",false);
                }
            });
            mRecyclerview.setAdapter(notificationAdapter);
        } else {
            notificationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
