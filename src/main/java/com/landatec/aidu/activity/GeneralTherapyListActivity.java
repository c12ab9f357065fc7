/*
 * Shows a paged, pull-to-refresh list of general therapy records and lets the user delete one,
 * reusing OperationDetailListAdapter with the type string general_therapy. initData and the
 * XRecyclerView loading listener request pages from commentList with a page number. Each response
 * returns to loadNetResult under the GeneralList tag, where isLoadMore decides whether the rows
 * replace or extend dataList. Deletion runs through two confirmations, posts the delete request
 * and removes the row at once, and a failed or empty delete response reloads the list. An
 * UpDateEMR event of type 1 also reloads it.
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
import com.landatec.aidu.adapter.OperationDetailListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.OperationListBean;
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

public class GeneralTherapyListActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Last page reported by the most recent successful response. It is 0 until one arrives, so a
     * load-more before any success shows the no-more footer (page 1 is not below 0).
     */
    private int last_page;
    /**
     * Chooses whether the next GeneralList response appends to dataList or replaces it, and is set
     * by the loading path that made the request.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested: it moves up before a load-more request and back down if that request
     * fails or returns nothing.
     */
    private int page = 1;
    /**
     * Shared with the adapter and changed in place, so the adapter never needs a new list.
     */
    List<OperationListBean.DataBeanX.DataBean> dataList=new ArrayList<>();
    private OperationDetailListAdapter operationDetailListAdapter;

    @Override
    public void initView() {
        // Fills the @BindView fields, and toolBar and imgRight are used right after, so this must
        // run first.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Paired with the unregister in onDestroy, and needed for OperationChange to be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The query is built by appending general_therapy and the page number straight onto
        // commentList, with no separator added here.
        requestNetGet(Httpurl.EMR.commentList+ "general_therapy&page=" + page,"GeneralList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Reset so that the footer can load again once the list returns to page 1.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.commentList+ "general_therapy&page=" + page,"GeneralList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 2, a scroll at page 1 requests page 2; a scroll at page
                // 2 ends loading and shows the no-more footer.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.commentList+ "general_therapy&page=" + page,"GeneralList");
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
            case "GeneralList":
                // A null body skips setAdapter entirely.
                if (json != null) {
                    OperationListBean base = gson.fromJson(json, OperationListBean.class);
                    if (base.getCode() == 200) {
                        List<OperationListBean.DataBeanX.DataBean> list = base.getData().getData();
                        // last_page is refreshed from every successful page, so paging follows the
                        // server's current page count.
                        last_page = base.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        if (isLoadMore) {
                            // Rolls back the increment from onLoadMore so that the same page is
                            // requested again on the next scroll.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    setAdapter();
                } else if (isLoadMore) {
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean base = gson.fromJson(json, BaseDataBean.class);
                    if (base.getCode() == 200) {
                        // This screen's OperationChange only handles type 1, so posting type 2
                        // does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(json);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // No body means the outcome of the delete is unknown, so the list is fetched
                    // again to match the server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void setAdapter() {
        if (operationDetailListAdapter==null){
            // general_therapy is passed to the adapter here and is also sent as the type in delete
            // requests below.
            operationDetailListAdapter=new OperationDetailListAdapter(this,dataList,"general_therapy");
            operationDetailListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(operationDetailListAdapter);
        }else {
            // Later loads reuse the adapter because dataList is the same object it was built with.
            operationDetailListAdapter.notifyDataSetChanged();
        }

    }


    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the first dialog only opens the bottom sheet, and the request
                        // is sent only after a second confirmation.
                        ShowPopWindow(position);
                    }
                })
                .show();
    }
    private void ShowPopWindow(final int position) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext).setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int p) {
                        // Index 0 is the first option in the array; choosing the other option
                        // closes the sheet with no change.
                        if (p == 0) {
                            params.clear();
                            params.put("type", "general_therapy");
                            // The id is read before the removal below, which would otherwise shift
                            // another record into this index.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);

                            // The local list shrinks right after the request is sent; a refusal
                            // reloads the list.
                            dataList.remove(position);
                            // +1 accounts for the XRecyclerView refresh header
                            operationDetailListAdapter.notifyItemRemoved(position + 1);
                            // Example: with four rows, deleting position 2 leaves three; adapter
                            // slot 3 is removed and one slot from 3 onward is rebound, which is
                            // the single row that moved up.
                            operationDetailListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain toolBar, img_right and mRecyclerview, because the required
        // bindings throw otherwise.
        return R.layout.activity_operation_detail_list;
    }
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The right toolbar action opens GeneralTherapyActivity with null as the third argument.
        ActivityUtils.jumpToActivity(this, GeneralTherapyActivity.class,null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR update) {
        switch (update.getType()) {
            case 1:
                // refresh() goes through onRefresh, so paging restarts at page 1 and the list is
                // replaced.
                mRecyclerview.refresh();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends EventBus delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
