/*
 * Shows a paged list of replacement-therapy records in an XRecyclerView and lets the user delete
 * entries or open the add screen. initData loads page 1, and pull-to-refresh and load-more both
 * call requestNetGet with the tag "replacetherapyList". loadNetResult then replaces or appends to
 * dataList, depending on isLoadMore, before setAdapter redraws. A delete goes through two
 * confirmation dialogs, posts a "DeleteCaseRecord" request and removes the row locally before the
 * reply arrives; a failed reply reloads the whole list. EventBus is registered in initView and
 * unregistered in onDestroy, and an UpDateEMR event of type 1 triggers a refresh.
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

public class ReplacementTherapyListActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    private OperationDetailListAdapter operationDetailListAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list object.
     */
    List<OperationListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    //分页参数
    private boolean isLoadMore = false;
    /**
     * Page last requested. It starts at 1, is reset to 1 on refresh, is advanced before each
     * load-more request and is stepped back if that reply carries a non-200 code.
     */
    private int page = 1;
    /**
     * Total page count from the latest successful reply. It is 0 until then, so a load-more before
     * the first reply finds 1 < 0 false and ends with setNoMore(true).
     */
    private int last_page;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_operation_detail_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "替代疗法", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The record type and page number are appended to the commentList URL as query text.
        requestNetGet(Httpurl.EMR.commentList + "replacement_therapy&page=" + page, "replacetherapyList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the paging state and clears the no-more footer, so load-more works
                // again after the list once reached its end.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.commentList + "replacement_therapy&page=" + page, "replacetherapyList");

            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, page goes 1 to 2 to 3; at page 3 no request is sent
                // and the footer shows the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.commentList + "replacement_therapy&page=" + page, "replacetherapyList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // Replies are told apart by the tag that was passed to requestNetGet or requestNetPost.
        switch (tag) {
            case "replacetherapyList":
                if (result != null) {
                    OperationListBean operationListBean = gson.fromJson(result, OperationListBean.class);
                    if (operationListBean.getCode() == 200) {
                        List<OperationListBean.DataBeanX.DataBean> data = operationListBean.getData().getData();
                        last_page = operationListBean.getData().getLast_page();
                        // isLoadMore records which gesture sent the request: load-more appends,
                        // while refresh or the first load replaces the list.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }

                    } else {
                        Utils.getErrorMsg(result);
                        if (isLoadMore) {
                            // Undoes the page++ from onLoadMore, so the next load-more asks for
                            // the same page again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs after both success and error codes; the first call creates the adapter.
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // This screen's own subscriber, OperationChange, only refreshes on type 1,
                        // so a successful delete does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(result);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no reply body at all, the locally removed row is brought back the same
                    // way, by a full refresh.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is created once, on the first reply; it already holds dataList, so later
        // replies only notify it.
        if (operationDetailListAdapter == null) {
            operationDetailListAdapter = new OperationDetailListAdapter(this, dataList, "replacement_therapy");
            operationDetailListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(operationDetailListAdapter);
        } else {
            operationDetailListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * First confirmation step. Its positive button opens the second, bottom-sheet confirmation for
     * the same data position.
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("").setMsg(
                "确定删除？")
                .setNegativeButton("取消",
                        R.color.text_more, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定",
                R.color.red_FE0000, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ShowPopWindow(position);
                    }
                }).show();
    }

    private void ShowPopWindow(final int position) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        // position1 is the index in the menu array, so 0 is the delete entry;
                        // position is the data row chosen earlier.
                        if (position1 == 0) {
                            params.clear();
                            params.put("type", "replacement_therapy");
                            // The id is read before the row is removed below; read afterwards, it
                            // would belong to the next row.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            dataList.remove(position);
                            // the list has a header row, so adapter positions are shifted by one
                            operationDetailListAdapter.notifyItemRemoved(position + 1);
                            // Example: with 5 rows, deleting position 1 leaves 4, so adapter rows
                            // 2 to 4 (count 4 - 1 = 3) are rebound to their new positions.
                            operationDetailListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The right toolbar icon, set to an add icon in initView, opens the entry screen for a new
        // record.
        ActivityUtils.jumpToActivity(this, ReplacementTherapyActivity.class, null);
    }

    /**
     * Delivered on the main thread, so mRecyclerview.refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        if (upDateEMR.getType() == 1) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
