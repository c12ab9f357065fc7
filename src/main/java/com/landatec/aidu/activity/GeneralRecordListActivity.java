/*
 * Shows a paged, pull-to-refresh list of general examination records and lets the user delete one.
 * initData fetches page 1, and the XRecyclerView loading listener later asks for page 1 again on
 * refresh or for the next page on scroll. Each page response comes back through loadNetResult
 * under the pathologicalList tag, where isLoadMore decides whether the rows replace or extend
 * dataList. setAdapter either creates the adapter over that shared list or tells it the list
 * changed. A delete goes through two confirmation dialogs, removes the row locally and posts the
 * request, and an EventBus event of type 1 reloads the list.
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
import com.landatec.aidu.adapter.GeneralRecordListAdapter;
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

public class GeneralRecordListActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Highest page number the server reported in the last successful page response, and onLoadMore
     * stops asking once page reaches it. It stays 0 until the first successful response arrives.
     */
    private int last_page;
    /**
     * Set by whichever loading path ran last, so loadNetResult knows whether the pending page
     * response should append to dataList or replace it.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested: it is raised before a load-more request and lowered back if that
     * request fails with a server error.
     */
    private int page = 1;
    /**
     * List shared with the adapter. It is filled in place rather than replaced, so the adapter
     * built in setAdapter keeps seeing the current rows.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList=new ArrayList<>();
    private GeneralRecordListAdapter generalRecordListAdapter;
    @Override
    public void initView() {
        // Fills the @BindView fields from the layout, and must run before toolBar and imgRight are
        // used below.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registration is paired with the unregister in onDestroy so that OperationChange can
        // receive UpDateEMR events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The first load runs with isLoadMore false, so its response replaces the empty list and
        // ends the refresh state.
        requestNetGet(Httpurl.EMR.CheckCommon+"?check=general_examine&page="+page,"pathologicalList");
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears a no-more footer left from an earlier scroll to the end, since the list
                // restarts at page 1.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon+"?check=general_examine&page="+page,"pathologicalList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, a scroll at page 2 requests page 3; scrolling again
                // at page 3 shows the no-more footer instead of sending a request.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon+"?check=general_examine&page="+page,"pathologicalList");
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
        // Responses are routed by the tag that was passed to requestNetGet or requestNetPost.
        switch (tag) {
            case "pathologicalList":
                if (json != null) {
                    PathologicalListBean base = gson.fromJson(json, PathologicalListBean.class);
                    // Only code 200 counts as success. last_page is taken from the same response
                    // so the next onLoadMore compares against fresh paging data.
                    if (base.getCode() == 200) {
                        List<PathologicalListBean.DataBeanX.DataBean> list = base.getData().getData();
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
                            // Undoes the increment made in onLoadMore, so a failed request for
                            // page 2 leaves page at 1 and the next scroll asks for page 2 again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs on success and on a server error alike, so the adapter exists after the
                    // first non-null response even if that response was an error.
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean base = gson.fromJson(json, BaseDataBean.class);
                    if (base.getCode() == 200) {
                        // Type 2 is ignored by this screen's own OperationChange, which only
                        // reacts to type 1.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(json);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no body the outcome of the delete is unknown, so the list is reloaded
                    // from the server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void setAdapter() {
        if (generalRecordListAdapter==null){
            // The adapter holds dataList itself, which is why later loads only need
            // notifyDataSetChanged.
            generalRecordListAdapter=new GeneralRecordListAdapter(this,dataList);
            generalRecordListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is later used directly as an index into dataList when the delete is
                    // confirmed.
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(generalRecordListAdapter);
        }else {
            generalRecordListAdapter.notifyDataSetChanged();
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
                        // Confirming here only opens the second, bottom-sheet confirmation, and
                        // nothing is sent yet.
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
                        // Index 0 is the first entry of the options array; the other choice closes
                        // the sheet without deleting.
                        if (p == 0) {
                            params.clear();
                            params.put("type", "general_examine");
                            // The id is read before the row is removed below, because removing it
                            // first would shift a different record into this position.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);

                            dataList.remove(position);
                            // +1 accounts for the XRecyclerView refresh header
                            generalRecordListAdapter.notifyItemRemoved(position + 1);
                            // Example: with five rows, deleting position 1 leaves four; adapter
                            // slot 2 is removed and slots 2 to 4 are rebound, which covers the
                            // three rows that moved up.
                            generalRecordListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The toolbar's right-hand action opens GeneralRecordActivity with null as the third
        // argument. This list itself reloads only through OperationChange or a pull-to-refresh.
        ActivityUtils.jumpToActivity(this, GeneralRecordActivity.class,null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR update) {
        switch (update.getType()) {
            case 1:
                // refresh() takes the same onRefresh path as a pull-down, so paging restarts at
                // page 1.
                mRecyclerview.refresh();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering once the activity is destroyed stops EventBus from delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
