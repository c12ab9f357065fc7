/*
 * Pages online classes into an XRecyclerView that has only load-more. The page number is appended
 * straight onto the onlineClass URL. loadData requests the current page, a load-more scroll
 * advances page while it is below last_page, and loadNetResult parses an OnlineClassBean,
 * replacing or appending to dataList. setAdapter then creates the adapter or refreshes it. A
 * failed load-more moves page back one step.
 */
package com.landatec.aidu.fragment.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.knowledge.OnlineClassAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.OnlineClassBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OnlineClassesFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private OnlineClassAdapter onlineClassAdapter;
    int page = 1;
    /**
     * Becomes true on the first load-more and is not reset here, so every later reply is appended.
     */
    boolean isLoadMore = false;
    /**
     * Stays 0 until the first good reply, so a load-more before then shows the no-more footer at
     * once.
     */
    private int last_page;


    List<OnlineClassBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_online_classes, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with page 1 and last_page 4, three scrolls fetch pages 2 to 4; the
                // fourth scroll only ends loading and sets no-more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Knowledge.onlineClass + page, "onlineClass");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        requestNetGet(Httpurl.Knowledge.onlineClass + page, "onlineClass");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "onlineClass":
                if (json != null) {
                    OnlineClassBean bean = gson.fromJson(json, OnlineClassBean.class);
                    if (bean.getCode() == 200) {
                        // This bean holds last_page and the rows one level closer to the root than
                        // the article bean does.
                        last_page = bean.getData().getLast_page();
                        List<OnlineClassBean.DataBeanX.DataBean> data = bean.getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            // The spinner is only stopped on this path, because the first load
                            // comes from loadData.
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                        }
                    } else {
                        // setAdapter still runs after a non-200 code, so an empty first page still
                        // gets an adapter.
                        Utils.getErrorMsg(json);
                        failLoadMore();
                    }
                    setAdapter();
                } else {
                    // A null body skips setAdapter and undoes only a pending load-more.
                    failLoadMore();
                }
                break;
        }
    }


    private void failLoadMore() {
        // Example: a failed page 3 moves page back to 2, so the next scroll requests page 3 again.
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        }
    }

    private void setAdapter() {
        // Created once over dataList; later replies only call notifyDataSetChanged.
        if (onlineClassAdapter == null) {
            onlineClassAdapter = new OnlineClassAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(onlineClassAdapter);
        } else {
            onlineClassAdapter.notifyDataSetChanged();
        }
    }
}
