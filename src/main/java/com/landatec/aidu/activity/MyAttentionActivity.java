/*
 * Lists the accounts the user follows in a paged list with pull-to-refresh and load-more, and lets
 * each row toggle its follow state or open a profile. Requests go out through requestNetGet and
 * requestNetPost with a tag, and each reply comes back to loadNetResult, which dispatches on that
 * tag. The fields page, isLoadMore and dataBeanX carry state from a request to its reply:
 * isLoadMore decides whether a reply replaces or extends dataList, and dataBeanX supplies the last
 * page number. The adapter is created on the first handled list reply and is fed the same dataList
 * afterwards.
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
import com.landatec.aidu.adapter.MyAttentionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChangeFollowState;
import com.landatec.aidu.bean.MyAttentionBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/****************************************
 * 功能说明: 我的关注
 ******************************************/
public class MyAttentionActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_attention_none)
    LinearLayout llNone;
    /**
     * One-based page number appended to the list URL; stepped back by one when a load-more fails.
     */
    int page = 1;
    private MyAttentionAdapter myAttentionAdapter;
    /**
     * Payload of the latest successful list reply; onLoadMore reads its last page number from
     * here.
     */
    private MyAttentionBean.DataBeanX.DataBeanXX dataBeanX;
    /**
     * Set before each list request so its reply knows whether to append to dataList or replace it.
     */
    private boolean isLoadMore = false;
    List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> dataList = new ArrayList<>();
    /**
     * Row whose follow button was tapped last; the ChangeAttentionState reply updates this row.
     */
    public int myPosition=0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的关注", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(MyAttentionActivity.this));
        // The first page is fetched on start; its reply arrives in loadNetResult under the
        // "attentionList" tag.
        requestNetGet(Httpurl.Circle.attentionList + page, "attentionList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 and clears the no-more footer, so its reply
                // replaces the whole list.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Circle.attentionList + page, "attentionList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: on page 2 with last_page 3, page 3 is requested; on the next load-more,
                // 3 < 3 is false, so the footer switches to "no more".
                if (page < dataBeanX.getLast_page()) {
                    page++;
                    requestNetGet(Httpurl.Circle.attentionList + page, "attentionList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "attentionList":
                // A null json means the request failed, so only the spinner is stopped.
                if (json != null) {
                    MyAttentionBean bean = gson.fromJson(json, MyAttentionBean.class);
                    if (bean.getCode() == 200) {
                        dataBeanX = bean.getData().getData();
                        List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> myData = dataBeanX.getData();
                        // An empty page swaps the list for the empty placeholder.
                        if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            if (isLoadMore) {
                                dataList.addAll(myData);
                                mRecyclerview.loadMoreComplete();
                            } else {
                                dataList.clear();
                                dataList.addAll(myData);
                                mRecyclerview.refreshComplete();
                            }

                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        // The adapter is refreshed whenever the reply code is 200, including when
                        // the page is empty.
                        setAdapter();
                    } else {
                        // A non-200 code passes the reply to the error helper, shows the
                        // placeholder and stops whichever spinner is running.
                        Utils.getErrorMsg(json);
                        llNone.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                        finishFailedLoad();
                    }
                } else {
                    finishFailedLoad();
                }
                break;
            case "ChangeAttentionState":

                if (json != null) {
                    ChangeFollowState followState = gson.fromJson(json, ChangeFollowState.class);
                    if (followState.getCode() == 200) {
                        // The reply data "attentioned" marks the row as followed, and any other
                        // string marks it as not followed.
                        if (followState.getData().equals("attentioned")) {
                            dataList.get(myPosition).setFollowed(true);
                            myAttentionAdapter.notifyDataSetChanged();
                        } else {
                            dataList.get(myPosition).setFollowed(false);
                            myAttentionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }

                }

                break;

        }
    }

    /**
     * Stops the active spinner after a failed list load; on a failed load-more, page is stepped
     * back so the next load-more asks for the same page again.
     */
    private void finishFailedLoad() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Builds the adapter and its click callbacks on the first call; later calls only hand the
     * adapter the updated dataList.
     */
    private void setAdapter() {
        if (myAttentionAdapter == null) {
            myAttentionAdapter = new MyAttentionAdapter(this,true);
            myAttentionAdapter.setData(dataList);
            myAttentionAdapter.setClickListener(new MyAttentionAdapter.MyClickCallBack() {
                @Override
                public void btnClick(int myPosition) {
                    // Only one pending toggle is tracked, so a second tap before the reply arrives
                    // overwrites this index.
                    MyAttentionActivity.this.myPosition = myPosition;
                    // params is shared with other requests, so earlier entries are cleared before
                    // this follow toggle is sent.
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(dataList.get(myPosition).getSource_id()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "ChangeAttentionState", false);
                }

                @Override
                public void ItemClick(int position) {
                    // A row whose info has no doctor opens the personal detail page; any other row
                    // logs an event and opens the doctor home page, and both pass the info id as
                    // "userId".
                    if (dataList.get(position).getInfo().getDoctor()==null){
                        MyAttentionBean.DataBeanX.DataBeanXX.DataBean.InfoBean infoBean=dataList.get(position).getInfo();
                        Bundle bundle=new Bundle();
                        bundle.putString("userId", String.valueOf(infoBean.getId()));
                        ActivityUtils.jumpToActivity(MyAttentionActivity.this,PersonalDetailActivity.class,bundle);

                    }else {
                        Utils.MobEvent(MyAttentionActivity.this, "entrance_doctorDetail_page");
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", String.valueOf(dataList.get(position).getInfo().getId()));
                        ActivityUtils.jumpToActivity(MyAttentionActivity.this, DoctorHomePageActivity.class, bundle);
                    }

                }
            });
            mRecyclerview.setAdapter(myAttentionAdapter);
        } else {
            myAttentionAdapter.setData(dataList);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
