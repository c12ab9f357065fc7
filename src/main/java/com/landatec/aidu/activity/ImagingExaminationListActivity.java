/*
 * Shows a paged, pull-to-refresh list of imaging examination records and lets the user delete one
 * or open the screen for adding a record. Page fetches all go through requestNetGet with the tag
 * pathologicalList and come back in loadNetResult, which uses the page, last_page and isLoadMore
 * fields set by the loading listener to decide whether to append to dataList or replace it;
 * setAdapter then shows that same list. Deletion passes through two confirmations, removes the row
 * locally at once and reloads on failure. The activity listens on EventBus between initView and
 * onDestroy and reloads when an update of type 1 arrives.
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
import com.landatec.aidu.adapter.ImagingListAdapter;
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

public class ImagingExaminationListActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.img_right)
    ImageView imgRight;


    /**
     * Created on the first page result; later results only notify it after dataList has been
     * changed in place.
     */
    private ImagingListAdapter imagingListAdapter;
    /**
     * Rows of every page loaded so far, in response order; a refresh clears it and a load-more
     * appends to it.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList = new ArrayList();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "影像检查", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registered here and unregistered in onDestroy, so OperationChange receives events for
        // the whole life of the screen.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first load asks for page 1, since page starts at 1; isLoadMore is still false, so
        // the result replaces the list.
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=imaging" + "&page=" + page, "pathologicalList");

    }


    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page and the no-more flag lets paging start over after the end was
                // reached.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon + "?check=imaging" + "&page=" + page, "pathologicalList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // last_page comes from the latest response and is 0 before any arrives, so a
                // load-more then just ends; with page 3 and last_page 3, it stops here without a
                // request.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon + "?check=imaging" + "&page=" + page, "pathologicalList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }


    /**
     * Set by the listener before each request and read when its result comes back; it picks append
     * or replace, and which spinner to stop.
     */
    private boolean isLoadMore = false;
    private int last_page;
    private int page = 1;

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonString, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, jsonString, call, response, e);
        switch (tag) {
            case "pathologicalList":
                if (jsonString != null) {
                    PathologicalListBean pathologicalListBean = gson.fromJson(jsonString, PathologicalListBean.class);
                    if (pathologicalListBean.getCode() == 200) {
                        List<PathologicalListBean.DataBeanX.DataBean> data = pathologicalListBean.getData().getData();
                        // Stored on every page so onLoadMore knows where paging ends.
                        last_page = pathologicalListBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        // On a non-200 code the list is left as it was, but the matching spinner
                        // is still stopped and setAdapter below redraws the old rows.
                        Utils.getErrorMsg(jsonString);
                        if (isLoadMore) {
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (jsonString != null) {
                    BaseDataBean baseDataBean = gson.fromJson(jsonString, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Type 2 is posted for other listeners; OperationChange here reacts only
                        // to type 1, so this screen does not reload after its own delete.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(jsonString);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    /**
     * Creates the adapter and wires its delete callback the first time; afterwards a full notify
     * redraws dataList.
     */
    private void setAdapter() {
        if (imagingListAdapter == null) {
            imagingListAdapter = new ImagingListAdapter(this, dataList);
            imagingListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(imagingListAdapter);
        } else {
            imagingListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * First confirmation: cancel does nothing, and OK opens a second bottom-sheet choice before
     * anything is deleted.
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(ImagingExaminationListActivity.this).builder().setCancelable(false).setTitle("").setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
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
                        // Index 0 is the first entry passed to setData, the delete choice; any
                        // other index closes without action.
                        if (which== 0) {
                            params.clear();
                            params.put("type", "imaging");
                            // The id is read before the row is removed, because position then
                            // points at the next row.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            dataList.remove(position);
                            // +1 skips the refresh header row of the XRecyclerView
                            imagingListAdapter.notifyItemRemoved(position + 1);
                            // Rebinds the rows that moved up by one; with five rows and position 2
                            // removed, size is 4, so adapter positions 3 and 4 (data 2 and 3) are
                            // redrawn with their new indices.
                            imagingListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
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
        // Opens ImagingExaminationActivity with no extra data.
        ActivityUtils.jumpToActivity(this, ImagingExaminationActivity.class, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        // Only type 1 triggers a reload; refresh() runs the pull-to-refresh flow, which restarts
        // at page 1.
        if (upDateEMR.getType() == 1) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
