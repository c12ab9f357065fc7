/*
 * Shows a paged list of discharge notes fetched from the EMR check endpoint, with pull-to-refresh
 * and load-more on an XRecyclerView. initData and the loading listener set isLoadMore and page,
 * then send a request tagged "pathologicalList". loadNetResult either replaces or appends to
 * dataList, and on a failed load-more it steps page back. Deleting a row takes two confirmation
 * dialogs, then removes the row locally and posts a delete request whose failure reloads the list.
 * The activity is registered with EventBus from initView until onDestroy, so an UpDateEMR event of
 * type 1 also reloads the list.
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
import com.landatec.aidu.adapter.DischargeListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.PathologicalListBean;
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

/*
 * 出院记录列表
 * */
public class DischargeRecordListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * The same list instance is handed to the adapter, so changing it and then calling a notify
     * method is what updates the screen.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Set before every list request so that loadNetResult knows whether to append or replace, and
     * whether to end the load-more or the refresh indicator.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Taken from each successful response and 0 until the first one arrives, so a load-more before
     * then finds 1 < 0 false and shows the no-more footer.
     */
    private int last_page;
    private DischargeListAdapter dischargeListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "出院记录", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Must stay paired with the unregister in onDestroy; OperationChange is the subscriber
        // method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // isLoadMore is still false here, so the first page replaces the list.
        requestNetGet(Httpurl.EMR.CheckCommon+"?check=discharge_note&page=" + page, "pathologicalList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier no-more state so the footer can load pages again after a
                // refresh.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon+"?check=discharge_note&page=" + page, "pathologicalList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with page 2 and last_page 3 this requests page 3; on the next pull
                // page 3 is not below 3, so the footer shows the all-loaded hint instead.
                if (page < last_page) {
                    page += 1;
                    requestNetGet(Httpurl.EMR.CheckCommon+"?check=discharge_note&page=" + page, "pathologicalList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String responseString, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseString, call, response, e);
        switch (tag) {
            case "pathologicalList":
                // A null body leaves the list unchanged and ends the indicator as a refused page does.
                if (responseString != null) {
                    PathologicalListBean pathologicalListBean = gson.fromJson(responseString, PathologicalListBean.class);
                    if (pathologicalListBean.getCode() == 200) {
                        List<PathologicalListBean.DataBeanX.DataBean> list = pathologicalListBean.getData().getData();
                        // Refreshed on every accepted page, so the load-more bound follows the
                        // server's current page count.
                        last_page = pathologicalListBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            // Clearing first is what makes a refresh replace the rows rather than
                            // duplicate them.
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(responseString);
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMore so the next pull asks for the
                            // same page again, e.g. page 3 fails and page returns to 2.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs for accepted and refused pages alike; the first call creates the
                    // adapter, later calls only notify it.
                    setAdapter();
                } else if (isLoadMore) {
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
            case "DeleteCaseRecord":
                if (responseString != null) {
                    BaseDataBean baseDataBean = gson.fromJson(responseString, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200){
                        // Type 2 is ignored by this activity's own OperationChange, which reloads
                        // only on type 1, so a successful delete does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(responseString);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is created on the first response, so the delete callback cannot fire before
        // dataList holds rows.
        if (dischargeListAdapter == null) {
            dischargeListAdapter = new DischargeListAdapter(this, dataList);
            dischargeListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(dischargeListAdapter);
        } else {
            dischargeListAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int position) {
        // First confirmation; the negative button only closes the dialog, and the positive one
        // opens a second bottom-sheet confirmation.
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWindow(position);
                    }
                })
                .show();
    }

    private void ShowPopWindow(int position) {
        new AlertViewBottomDialog.Builder().setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除","取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Index 0 is "删除", the first entry passed to setData; index 1, cancel,
                        // does nothing.
                        if (index == 0) {
                            // params is a shared map, so it is cleared to drop keys left from an
                            // earlier request.
                            params.clear();
                            params.put("type", "discharge_note");
                            // The id has to be read before the row is removed below; reversing the
                            // order would send the next row's id or run past the end of the list.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            //更新ui
                            dataList.remove(position);
                            //传入改动的位置，刷新头部占一个位置，所以得+1
                            dischargeListAdapter.notifyItemRemoved(position + 1);
                            //刷新有效位置的区间
                            dischargeListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                }).build().show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        this.finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Opens the discharge record form with no extras; a type-1 UpDateEMR event is what makes
        // this list reload.
        ActivityUtils.jumpToActivity(this, DischargeRecordActivity.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        // Type 1 triggers the list's refresh, which starts again from page 1.
        if (upDateEMR.getType() == 1) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus keeps a reference to the finished activity and keeps
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
