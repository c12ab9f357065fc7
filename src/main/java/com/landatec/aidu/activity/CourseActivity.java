/*
 * Shows online classes in a paged XRecyclerView. page starts at 1. initData and pull-to-refresh
 * request page 1, and load-more advances page while it is below last_page. isLoadMore tells
 * loadNetResult whether to append the reply to dataList or to replace it. The adapter is built
 * once over dataList and is only notified afterwards, so the list must be changed in place.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.knowledge.OnlineClassAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OnlineClassBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourseActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * The page last requested. It is rolled back if a load-more reply carries an error code.
     */
    int page = 1;
    /**
     * Set by each loading callback, so the next reply knows whether to append or replace.
     */
    boolean isLoadMore = false;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * The same list instance is handed to the adapter. It is cleared and refilled, never
     * reassigned.
     */
    List<OnlineClassBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * This is 0 until the first successful reply. A load-more before then finds 1 < 0 false and
     * shows the end hint.
     */
    private int last_page;
    private OnlineClassAdapter onlineClassAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "课程", true);

        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");//设置没有更多文本


        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取课程列表
        requestNetGet(Httpurl.Knowledge.onlineClass + page, "onlineClass");
    }

    @Override
    public void initListener() {
        //下拉刷新、上拉加载
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The end hint is cleared so that load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Knowledge.onlineClass + page, "onlineClass");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with page 2 and last_page 3, page 3 is requested. At page 3 no
                // request is sent and the end hint appears.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Knowledge.onlineClass + page, "onlineClass");
                } else {
                    //显示加载到底的提示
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
            case "onlineClass":
                if (content != null) {
                    OnlineClassBean gsonBean = gson.fromJson(content, OnlineClassBean.class);
                    if (gsonBean.getCode() == 200) {
                        last_page = gsonBean.getData().getLast_page();
                        List<OnlineClassBean.DataBeanX.DataBean> datas = gsonBean.getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(datas);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(datas);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(content);
                        if (isLoadMore) {
                            // This undoes the increment from onLoadMore, so the next load-more
                            // asks for the same page again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // This runs on error replies too, so the first reply of either kind creates
                    // the adapter.
                    setAdapter();
                }

                break;
        }

    }

    private void setAdapter() {
        if (onlineClassAdapter == null) {
            onlineClassAdapter = new OnlineClassAdapter(this, dataList);
            mRecyclerview.setAdapter(onlineClassAdapter);
        } else {
            onlineClassAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

}
