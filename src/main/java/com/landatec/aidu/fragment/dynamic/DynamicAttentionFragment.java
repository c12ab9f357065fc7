/*
 * Lists the people a given user follows, page by page, from the peopleHomepage endpoint with
 * module=follows, inside a SmartRefreshLayout that loads the next page on pull-up. loadData reads
 * "permission" and "userId" from the arguments, then either shows a no-permission message or
 * requests the current page. loadNetResult merges each "userAttention" page into dataList and
 * switches between the list and tvMsg. A row's button posts a follow toggle tagged
 * "ChangeAttentionState", and the reply sets the followed flag of the row stored in myPosition.
 * Tapping a row opens a doctor page or a personal page.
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
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.adapter.MyAttentionAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.ChangeFollowState;
import com.landatec.aidu.bean.DynamicCommonBean;
import com.landatec.aidu.bean.MyAttentionBean;
import com.landatec.aidu.utils.ActivityUtils;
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
 * 关注
 */

public class DynamicAttentionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private MyAttentionAdapter myAttentionAdapter;
    private int last_pages = 1;//默认设置为第1页（一共多少页）
    private int page = 1;//第几页
    /**
     * Decides in loadNetResult whether a page is appended and the load-more spinner stopped, or
     * the list replaced and the refresh spinner stopped. Every pull-up sets it to true.
     */
    private boolean isLoadMore=false;
    List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> dataList = new ArrayList<>();
    private String userId;
    /**
     * Row whose follow button was pressed last. The ChangeAttentionState reply does not name a
     * row, so it updates this one.
     */
    public int myPosition=0;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common, null, false);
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
                // Example: on page 1 of last_pages 3, a pull-up moves to page 2 and requests it.
                // On page 3 no request is sent, and the footer switches to no more data.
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
        // Missing arguments default to permission 0 and an empty userId. A fragment created
        // without arguments therefore shows the no-permission message.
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
        // The page number goes into the query string, so page must be changed before this runs.
        // The reply comes back with the tag "userAttention".
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId + "?module=follows&page="+page, "userAttention");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "userAttention":
                //关注用户列表
                if (result!=null){
                    DynamicCommonBean dynamicCommonBean = gson.fromJson(result, DynamicCommonBean.class);
                    if (dynamicCommonBean.getCode() == 200) {
                        // The nested data is turned back into JSON and parsed again as the
                        // MyAttentionBean page type, which carries last_page and the rows.
                        String json = gson.toJson(dynamicCommonBean.getData().getData());
                        MyAttentionBean.DataBeanX.DataBeanXX myPublicBean = gson.fromJson(json, MyAttentionBean.DataBeanX.DataBeanXX.class);
                        // Taking last_pages from each reply lets the pull-up check know when the
                        // final page has been reached.
                        last_pages = myPublicBean.getLast_page();
                        List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> data = myPublicBean.getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            //上拉完成
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            //下拉完成
                            mSmartRefreshLayout.finishRefresh();
                        }
                        // Tests the merged list, not just this page, so a later empty page does
                        // not hide rows that are already shown.
                        if (dataList.size()>0){
                            tvMsg.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        }else {
                            tvMsg.setText("还没有关注的人");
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
            case "ChangeAttentionState":
                //关注取关(用户)
                if (result!=null){
                    ChangeFollowState changeFollowState = gson.fromJson(result, ChangeFollowState.class);
                    if (changeFollowState.getCode() == 200) {
                        // Any data other than "attentioned" counts as unfollowed.
                        if (changeFollowState.getData().equals("attentioned")){
                            dataList.get(myPosition).setFollowed(true);
                            myAttentionAdapter.notifyDataSetChanged();
                        }else {
                            dataList.get(myPosition).setFollowed(false);
                            myAttentionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;

        }

    }

    /**
     * Sets page back after a failed pull-up, so the next pull-up asks for the same page again. A
     * failed first load changes nothing here. Example: a failed request for page 2 returns page to
     * 1.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the adapter and its click callbacks once. Later pages hand the same dataList to
     * setData.
     */
    private void setAdapter() {
        if (myAttentionAdapter==null){
            myAttentionAdapter=new MyAttentionAdapter(getActivity(),false);
            myAttentionAdapter.setData(dataList);
            myAttentionAdapter.setClickListener(new MyAttentionAdapter.MyClickCallBack() {
                @Override
                public void btnClick(int position) {
                    // Stores the row before posting, because the reply handler learns the index
                    // only through myPosition.
                    myPosition=position;
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(dataList.get(position).getSource_id()));
                    //关注用户
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "ChangeAttentionState", false);
                }

                @Override
                public void ItemClick(int position) {
                    // A null doctor marks an ordinary user, who opens PersonalDetailActivity.
                    // Otherwise a MobEvent is logged and DoctorHomePageActivity opens. Both pass
                    // the info id as "userId".
                    if (dataList.get(position).getInfo().getDoctor()==null) {//不是医生
                        MyAttentionBean.DataBeanX.DataBeanXX.DataBean.InfoBean infoBean = dataList.get(position).getInfo();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", String.valueOf(infoBean.getId()));
                        ActivityUtils.jumpToActivity(getActivity(), PersonalDetailActivity.class, bundle);
                    } else {//是医生
                        Utils.MobEvent(getActivity(),"entrance_doctorDetail_page");
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", String.valueOf(dataList.get(position).getInfo().getId()));
                        ActivityUtils.jumpToActivity(getActivity(), DoctorHomePageActivity.class, bundle);
                    }
                }
            });
            mRecyclerview.setAdapter(myAttentionAdapter);
        }else {
            myAttentionAdapter.setData(dataList);
        }
    }

}
