/*
 * Shows a paged server list of targeted-therapy records in an XRecyclerView and lets the user
 * delete entries. A pull-to-refresh reloads page 1 and replaces dataList; load-more asks for the
 * next page until last_page is reached. Responses come back through loadNetResult, keyed by the
 * request tag, and isLoadMore decides whether data is appended or replaces the list. A delete
 * passes through two confirmation dialogs, removes the row locally at once, and refreshes the list
 * if the server call fails. The activity subscribes to EventBus in initView and unsubscribes in
 * onDestroy, refreshing when it receives an UpDateEMR with type 1.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TargetingListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.TargetingListBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TargetingListActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Created on the first list response in setAdapter and reused afterwards.
     */
    private TargetingListAdapter targetingListAdapter;
    /**
     * Set just before each page request so loadNetResult knows whether to append the page or
     * replace the list.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number; a failed load-more moves it back so the same page is requested again.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response, so a load-more before then fails the page <
     * last_page test (1 < 0) and shows the no-more footer.
     */
    private int last_page;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call.
     */
    List<TargetingListBean.DataBeanX.DataBean> dataList = new ArrayList<>();


    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "靶向", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // isLoadMore is still false, so this first result replaces the list and ends the refresh
        // indicator.
        requestNetGet(Httpurl.EMR.PublishTargeting + "?page=" + page, "TargetingList");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears the no-more footer left by an earlier load-more that reached the last
                // page.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.PublishTargeting + "?page=" + page, "TargetingList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3: pages 2 and 3 are fetched, and once page is 3 no request is
                // sent and the footer switches to no-more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.PublishTargeting + "?page=" + page, "TargetingList");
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
            case "TargetingList":
                // A null json leaves the refresh or load-more indicator running, because
                // neither complete call is reached.
                if (json != null) {
                    TargetingListBean targetingListBean = gson.fromJson(json, TargetingListBean.class);
                    if (targetingListBean.getCode() == 200) {
                        last_page = targetingListBean.getData().getLast_page();
                        List<TargetingListBean.DataBeanX.DataBean> data = targetingListBean.getData().getData();
                        // Load-more appends the page to the rows already shown, while refresh
                        // discards them first.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        if (isLoadMore) {
                            // Example: loading page 2 fails, page drops back to 1, and the next
                            // load-more asks for page 2 again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }

                    }
                    // Runs on success and on server error, so the adapter exists after the first
                    // non-null response even if it held no rows.
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // This activity itself only refreshes on type 1, so the type 2 event it
                        // posts here does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                    } else {
                        Utils.getErrorMsg(json);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // A failed request with no body also reloads the list, bringing back the row
                    // that was removed optimistically.
                    mRecyclerview.refresh();
                }


                break;
        }
    }

    /**
     * First call creates and attaches the adapter along with its delete callback; later calls only
     * redraw it.
     */
    private void setAdapter() {
        if (targetingListAdapter == null) {
            targetingListAdapter = new TargetingListAdapter(this, dataList);
            targetingListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(targetingListAdapter);
        } else {
            targetingListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * First confirmation; cancelling does nothing, and confirming opens the bottom-sheet second
     * confirmation.
     */
    private void showDeleteDialog(int position){
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopWindow(position);

            }
        }).show();
    }

    private void ShowPopWindow(int position) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        if (position1 == 0) {
                            params.clear();
                            params.put("type","targeted_therapy");
                            // The record id is read before the row is removed, because the removal
                            // shifts every later index down by one.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            // The request is sent and the row removed without waiting for the
                            // reply; loadNetResult refreshes the list if the delete fails.
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord",false);
                            dataList.remove(position);
                            // Adapter positions are offset by one from the dataList index.
                            // Example: with 5 rows, deleting index 2 notifies removal at 3, then a
                            // change of 2 rows starting at 3.
                            targetingListAdapter.notifyItemRemoved(position + 1);
                            targetingListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                })
                .build()
                .show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChemotherapyChange(UpDateEMR upDateEMR) {
        // Only type 1 triggers a reload; other UpDateEMR types are ignored here.
        if (upDateEMR.getType()==1){
            mRecyclerview.refresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_targeting_list;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The toolbar's right action opens TargetingActivity with no extras.
        ActivityUtils.jumpToActivity(this, TargetingActivity.class, null);
    }
}
