/*
 * Shows a paged list of MSI check records fetched from the server, with pull-to-refresh, load-more
 * and a two-step delete. Each request goes out through requestNetGet or requestNetPost, and its
 * reply comes back in loadNetResult under the tag given with that request. The loading listener
 * sets page, last_page and isLoadMore before a request, and the result handler reads them to
 * decide whether to append to dataList or replace its rows. The adapter holds the same dataList,
 * so every change to it is shown through notify calls. UpDateEMR events of type 1 reload the list.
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
import com.landatec.aidu.adapter.MSIListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.PDL1ListBean;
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

/**
 * MSI 列表
 */
public class MSIListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Created on the first list reply that has a body; later replies only notify it.
     */
    private MSIListAdapter msiListAdapter;
    /**
     * Rows shown in the list. The adapter keeps this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<PDL1ListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Page last asked for, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Page count from the latest reply. It stays 0 until the first reply arrives, so a load-more
     * before then is closed at once as having no more.
     */
    private int last_page;
    /**
     * Tells loadNetResult whether a reply belongs to a load-more, which appends, or a refresh,
     * which replaces.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "MSI", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registered here and unregistered in onDestroy, so OperationChange receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first page loads at once, and its reply is handled under the msiList tag like every
        // refresh and load-more.
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=msi&page=" + page, "msiList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and clears any no-more state left by an
                // earlier load-more at the last page.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon + "?check=msi&page=" + page, "msiList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3 and page 2, page becomes 3 and is requested. On the
                // next call page 3 is not below 3, so the footer is closed and marked as having no
                // more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon + "?check=msi&page=" + page, "msiList");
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
            case "msiList":
                // A null body is handled like a failed reply.
                if (json != null) {
                    PDL1ListBean msiList = gson.fromJson(json, PDL1ListBean.class);
                    if (msiList.getCode() == 200) {
                        List<PDL1ListBean.DataBeanX.DataBean> data = msiList.getData().getData();
                        last_page = msiList.getData().getLast_page();
                        // isLoadMore picks append or replace, and the header or footer that
                        // matches the request is closed.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        // A non-200 code shows the error and undoes the paging step. The adapter
                        // is still set below, so the current rows stay bound.
                        Utils.getErrorMsg(json);
                        endFailedLoad();
                    }
                    setAdapter();
                } else {
                    endFailedLoad();
                }
                break;
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean baseData = gson.fromJson(json, BaseDataBean.class);
                    if (baseData.getCode() == 200) {
                        // Type 2 tells other subscribers that the records changed. OperationChange
                        // here reacts only to type 1, so this post does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        // The row was already removed locally, so reload to show the real state.
                        Utils.getErrorMsg(json);
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no body the outcome is unknown, so the list is reloaded from the
                    // server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    /**
     * Closes whichever spinner is open. For a failed load-more it steps page back, so the next
     * load-more asks for the same page again.
     */
    private void endFailedLoad() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Binds the adapter once and wires its delete icon to the confirm dialog; later calls only
     * redraw from dataList.
     */
    private void setAdapter() {
        if (null == msiListAdapter) {
            msiListAdapter = new MSIListAdapter(this, dataList);
            msiListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(msiListAdapter);
        } else {
            msiListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示删除信息提示框
     */
    private void showDeleteDialog(final int position) {
        // The positive button opens a second confirmation as a bottom sheet. The negative button
        // only closes the dialog.
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopWindow(position);
            }
        }).show();
    }

    /**
     * 弹框删除
     */
    private void ShowPopWindow(final int position) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Only index 0, the 删除 entry of the data array, deletes the row; 取消 does
                        // nothing.
                        if (index == 0) {
                            params.clear();
                            params.put("type", "msi");
                            // The id is read before the row is removed, because after removal
                            // position would point at the next row.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            // The row is removed at once, without waiting for the reply. A failed
                            // reply reloads the list in loadNetResult.
                            dataList.remove(position);
                            // Adapter notifications use position + 1, one above the index in
                            // dataList. The range change then covers the rows that follow the
                            // removed one.
                            msiListAdapter.notifyItemRemoved(position + 1);
                            msiListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                }).build().show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The add icon opens MSIActivity. This list refreshes when an UpDateEMR event of type 1
        // arrives.
        ActivityUtils.jumpToActivity(this, MSIActivity.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR event) {
        if (event.getType() == 1) {
            // Reloads through the refresh listener, so page and the no-more state are reset as in
            // onRefresh.
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
