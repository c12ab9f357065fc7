/*
 * Lists the patients of one recruitment project that have a given order status, paging through the
 * server's results with pull-to-refresh and load-more. initView reads projectId and state from the
 * arguments, loadData sends the first request, and loadNetResult merges each page into dataList
 * and feeds the adapter, which also receives state. EventBus messages about a patient's status,
 * follow or note changes refresh only the tabs whose state the change affects.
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

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecruitmentPatientAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RecruitmentPatientBean;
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

public class PeopleStateFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Order status this list shows; it is sent as order_status and compared with event messages.
     */
    private int state;
    private String projectId;
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Last page from the most recent 200 reply; it is 0 before any reply, so an early load-more
     * stops at once.
     */
    private int last_page;
    private RecruitmentPatientAdapter recruitmentPatientAdapter;
    List<RecruitmentPatientBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.item_adapter_project_people_state, null, false);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新样式
        mRecyclerview.setRefreshProgressStyle(25);
        //加载时的样式
        mRecyclerview.setLoadingMoreProgressStyle(25);
        //已加载所有数据后的提示语
        mRecyclerview.getDefaultFootView().setNoMoreHint("没有更多数据了~~~~");


        // Read in initView, so requestData depends on initView having run before loadData.
        projectId = getArguments().getString("projectId");
        state = getArguments().getInt("state");
    }

    private void requestData() {
        // Example: projectId "7", state 2 and page 1 give
        // "?recruitment_id=7&order_status=2&page=1" after the endpoint.
        requestNetGet(Httpurl.ClinicalRecruitment.recruitmentUser +
                "?recruitment_id=" + projectId + "&order_status=" + state + "&page=" + page
                , "recruitmentUser");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                isLoadMore = false;
                page = 1;

                mRecyclerview.setNoMore(false);
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                if (page < last_page) {
                    page += 1;
                    requestData();
                } else {

                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);//数据加载完
                }
            }
        });
    }

    @Override
    public void loadData() {
        requestData();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "recruitmentUser"://某个招募的用户列表
                if (json != null) {
                    RecruitmentPatientBean recruitmentPatientBean = gson.fromJson(json, RecruitmentPatientBean.class);
                    if (recruitmentPatientBean.getCode() == 200) {
                        last_page = recruitmentPatientBean.getData().getLast_page();
                        List<RecruitmentPatientBean.DataBeanX.DataBean> data = recruitmentPatientBean.getData().getData();
                        // Visibility follows only the page just received, and a null list is
                        // skipped rather than added.
                        if (data != null && data.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        if (isLoadMore) {
                            if (data != null) {
                                dataList.addAll(data);
                            }
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            if (data != null) {
                                dataList.addAll(data);
                            }
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }

                    // Also called after non-200 replies, so the adapter is installed even when the
                    // first request reports an error.
                    setAdater();
                }
                break;
        }
    }

    private void setAdater() {
        if (recruitmentPatientAdapter == null) {
            recruitmentPatientAdapter = new RecruitmentPatientAdapter(getActivity(), dataList, state);
            mRecyclerview.setAdapter(recruitmentPatientAdapter);
        } else {
            recruitmentPatientAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventBean eventBean) {
        if (eventBean.getTag().equals("updatePatientState")) {//更改某一个患者的状态刷新
            // Messages are parsed with Integer.parseInt, so a non-numeric message throws
            // NumberFormatException inside the subscriber.
            if (Integer.parseInt(eventBean.getMessage()) == 6) {
                // A change to status 6 refreshes the lists for states 6 and 3.
                if (state == 6) {
                    mRecyclerview.refresh();
                } else if (state == 3) {
                    mRecyclerview.refresh();
                }
            } else {
                // Otherwise a move to status s refreshes the tabs for s and s-1; for example,
                // message "4" refreshes states 4 and 3.
                if (state == Integer.parseInt(eventBean.getMessage())
                        || state == (Integer.parseInt(eventBean.getMessage()) - 1)) {
                    mRecyclerview.refresh();
                }
            }

        } else if (eventBean.getTag().equals("NotFollowPatient")) {
            // Follow changes, and note changes below, refresh only the tab whose state equals the
            // message.
            if (Integer.parseInt(eventBean.getMessage()) == state) {
                mRecyclerview.refresh();
            }
        } else if (eventBean.getTag().equals("setPatientNote")) {
            if (Integer.parseInt(eventBean.getMessage()) == state) {
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }
}
