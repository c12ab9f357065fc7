/*
 * Shows a paged list of surgery records. Each row can be deleted, and a toolbar button opens
 * OperationActivity to add a record. Pages are fetched with GET requests tagged "OperationList",
 * where the page number is appended to the URL. Every reply either replaces or extends dataList,
 * the single list the adapter displays. A delete first asks for confirmation twice, then removes
 * the row locally at the same moment the POST is sent; a failed or missing reply reloads the list.
 * EventBus links this screen to others: a type 1 UpDateEMR reloads the list, and a successful
 * delete posts events of its own.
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
import com.landatec.aidu.bean.EventBean;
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

/**
 * 手术
 */
public class OperationDetailListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * This list is the one passed to the adapter, so it is changed in place and the adapter is
     * then notified, never replaced.
     */
    List<OperationListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * This flag tells the next "OperationList" reply whether to append to dataList (true) or
     * replace it (false).
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * This holds the server's last page number. It is 0 until the first successful reply.
     */
    private int last_page;

    private OperationDetailListAdapter operationDetailListAdapter;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "手术", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registration is matched by the unregister call in onDestroy. Without it, OperationChange
        // never receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first load asks for page 1 while isLoadMore is still false, so its reply replaces
        // the empty list.
        requestNetGet(Httpurl.EMR.OperationList + page, "OperationList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging to page 1 and clears the no-more state, so loading more
                // works again after the footer showed the end.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.OperationList + page, "OperationList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3 and page 3, no request is sent, and the footer shows
                // its no-more hint instead.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.OperationList + page, "OperationList");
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
        switch (tag) {
            case "OperationList":
                if (result != null) {
                    OperationListBean operationListBean = gson.fromJson(result, OperationListBean.class);
                    if (operationListBean.getCode() == 200) {
                        List<OperationListBean.DataBeanX.DataBean> data = operationListBean.getData().getData();
                        // last_page is read from every successful reply, so the paging limit
                        // follows the server if the number of pages changes.
                        last_page = operationListBean.getData().getLast_page();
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
                        // Whichever spinner started the request is stopped even on an error code,
                        // so the list does not stay in the loading state.
                        if (isLoadMore) {
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // This runs after errors too, so the adapter exists after the first non-null
                    // reply even if that reply was an error.
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The type 2 event does not reload this screen, because OperationChange
                        // reacts only to type 1.
                        EventBus.getDefault().post(new UpDateEMR(2));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                    } else {
                        Utils.getErrorMsg(result);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // A missing reply is handled like a failure: the list reloads so the row
                    // removed locally comes back if it still exists.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    /**
     * The adapter and its delete callback are created once. Later calls only notify, since the
     * adapter already holds dataList.
     */
    private void setAdapter() {
        if (operationDetailListAdapter == null) {
            operationDetailListAdapter = new OperationDetailListAdapter(this, dataList, "operation");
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
     * 删除病历
     */
    private void showDeleteDialog(int position) {
        // The first confirmation dialog. Only its positive button continues, to the bottom sheet
        // in ShowPopWindow.
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("")
                .setMsg("确定删除？").setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    public void onItemClick(int which) {
                        // Index 0 is "删除" (delete) and index 1 is "取消" (cancel). Cancel leaves the
                        // list unchanged.
                        switch (which) {
                            case 0:
                                // params is shared with other requests, so it is cleared to keep
                                // earlier entries from being posted with the delete.
                                params.clear();
                                params.put("type", "operator");
                                // The id is read before the row is removed. Reversing the two
                                // steps would send the id of the row that moved into this
                                // position.
                                params.put("id", String.valueOf(dataList.get(position).getId()));
                                requestNetPost(Httpurl.EMR.DeleteCaseRecord, params,
                                        "DeleteCaseRecord", false);
                                dataList.remove(position);
                                // the list has a header row, so adapter positions are shifted by one
                                operationDetailListAdapter.notifyItemRemoved(position + 1);
                                // Example: with 5 rows, deleting position 2 leaves 4. Adapter item
                                // 3 is reported removed, and the 2 items from adapter position 3
                                // on are redrawn because they moved up.
                                operationDetailListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                                break;
                            case 1:
                                break;
                        }
                    }
                }).build().show();
    }

    @Override
    public int getLayoutResId() {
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
        // The add button opens OperationActivity with no extras.
        ActivityUtils.jumpToActivity(this, OperationActivity.class, null);
    }

    /**
     * This runs on the main thread because it touches the list view. Only type 1 events reload the
     * list.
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
        // Unregistering here stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
