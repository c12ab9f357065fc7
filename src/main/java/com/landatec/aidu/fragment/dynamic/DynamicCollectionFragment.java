/*
 * Lists a user's saved items page by page from the peopleHomepage endpoint with
 * module=collections, and loads the next page on pull-up. loadData checks the "permission"
 * argument before any request is made. Each "userCollection" reply either adds to or replaces
 * dataList, drops rows that have no info, and switches between the list and the empty message. The
 * adapter holds dataList itself, so later replies refresh it with notifyDataSetChanged.
 */
package com.landatec.aidu.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyCollectionAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.DynamicCommonBean;
import com.landatec.aidu.bean.MyCollectionBean;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收藏
 */

public class DynamicCollectionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private MyCollectionAdapter myCollectionAdapter;
    private int last_pages = 1;//默认设置为第1页（一共多少页）
    private int page = 1;//第几页
    private boolean isLoadMore=false;
    /**
     * Shared with the adapter. It keeps only rows whose info is not null.
     */
    List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
    private String userId;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common,null,false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore=true;
                // Moves to the next page only while page is below last_pages. Otherwise it marks
                // the footer as having no more data.
                if (page<last_pages){
                    page++;
                    requestData();
                }else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void loadData() {

        // Permission 0, which is also the default when the argument is absent, shows the
        // no-permission message and skips the request.
        int permission = getArguments().getInt("permission", 0);
        userId = getArguments().getString("userId", "");
        if(permission==0){
            tvMsg.setText("没有开放权限");
            tvMsg.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }else {
            requestData();
        }
    }

    private void requestData() {
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId + "?module=collections&page="+page, "userCollection");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag){
            case "userCollection":
                //收藏列表
                if (result!=null){
                    DynamicCommonBean dynamicCommonBean = gson.fromJson(result, DynamicCommonBean.class);
                    if (dynamicCommonBean.getCode() == 200) {
                        String json= gson.toJson(dynamicCommonBean.getData().getData());
                        MyCollectionBean.DataBeanXX.DataBeanX myCollectionBean= gson.fromJson(json, MyCollectionBean.DataBeanXX.DataBeanX.class);
                        // The page count from this reply sets the limit for later pull-ups.
                        last_pages = myCollectionBean.getLast_page();
                        List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> data = myCollectionBean.getData();
                        // The spinner stops before the rows are added. The list is cleared only on
                        // a first load or a refresh, never on a pull-up.
                        if (isLoadMore) {
                            //上拉完成
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            dataList.clear();
                            //下拉完成
                            mSmartRefreshLayout.finishRefresh();
                        }
                        // Example: a page of 10 rows with 2 null infos adds 8. A first page whose
                        // rows all lack info leaves the list empty and shows the empty message.
                        for (int i=0;i<data.size();i++) {//跳过没有详情的条目
                            if (data.get(i).getInfo() != null) {
                                dataList.add(data.get(i));
                            }
                        }
                        if (dataList.size()>0){
                            tvMsg.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        }else {
                            tvMsg.setText("还没有收藏内容");
                            tvMsg.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(result);
                        failLoadMore();
                    }
                } else {
                    failLoadMore();
                }
                break;

        }

    }
    /**
     * Undoes the page++ of a failed pull-up, so the same page is requested again next time.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the adapter once over dataList. Later calls only notify it, because dataList was
     * filled in place.
     */
    private void setAdapter() {
        if (myCollectionAdapter==null){
            myCollectionAdapter=new MyCollectionAdapter(getActivity(),dataList);
            mRecyclerview.setAdapter(myCollectionAdapter);
        }else {
            myCollectionAdapter.notifyDataSetChanged();
        }
    }

}
