/*
 * Shows a paged list of pathological examination records from the CheckCommon endpoint, with
 * pull-to-refresh, load-more and per-row delete. Requests go out through the base class's
 * requestNetGet and requestNetPost, and their results come back to loadNetResult, which is routed
 * by tag. The loading listener and the result handler share page, last_page and isLoadMore, which
 * decide whether a result replaces dataList or is appended to it. A delete removes the row locally
 * before the server answers, and the list is reloaded if the delete fails. The activity stays
 * registered on EventBus from initView to onDestroy and reloads when an UpDateEMR of type 1
 * arrives.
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
import com.landatec.aidu.adapter.PathologicalListAdapter;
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

public class PathologicalExaminationListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.img_right)
    ImageView imgRight;
    private PathologicalListAdapter pathologicalListAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter sees new
     * contents after each notify call.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * True while the pending list request is a load-more, so its result is appended instead of
     * replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * 1-based number of the last requested page.
     */
    private int page = 1;
    /**
     * Last page number from the latest successful response; it stays 0 until one arrives, so a
     * load-more before then (1 < 0 is false) shows the no-more footer at once.
     */
    private int last_page;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "病理检查", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registered here and unregistered in onDestroy, so OperationChange receives events for
        // the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first page is requested while isLoadMore is false, so its result replaces the list.
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=pathological_examination&page=" + page, "pathologicalList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and clears the no-more state so more pages can
                // load again.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon + "?check=pathological_examination&page=" + page, "pathologicalList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, two load-mores fetch pages 2 and 3, and the third
                // shows the no-more hint without a request.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon + "?check=pathological_examination&page=" + page, "pathologicalList");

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
            case "pathologicalList":
                // A null json means the request failed; onListRequestFailed then stops the spinner
                // and rolls back the page.
                if (json != null) {
                    PathologicalListBean listBean = gson.fromJson(json, PathologicalListBean.class);
                    if (listBean.getCode() == 200) {
                        List<PathologicalListBean.DataBeanX.DataBean> data = listBean.getData().getData();
                        last_page = listBean.getData().getLast_page();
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
                        onListRequestFailed();
                    }
                    // The adapter is created or notified even after a non-200 code, which redraws
                    // the unchanged list.
                    setAdapter();
                } else {
                    onListRequestFailed();
                }

                break;
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean dataBean = gson.fromJson(json, BaseDataBean.class);
                    if (dataBean.getCode() == 200) {
                        // Type 2 is posted on success; OperationChange here reacts only to type 1,
                        // so this list does not reload itself.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(json);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // On a failed request the list is reloaded, so the row already removed locally
                    // comes back.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    /**
     * Undoes the page++ of a failed load-more (page 2 fails, page returns to 1) so the same page
     * is asked for next time, then stops whichever loading indicator is running.
     */
    private void onListRequestFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        // The adapter is built once, on the first result, over dataList; later results only notify
        // it.
        if (pathologicalListAdapter == null) {
            pathologicalListAdapter = new PathologicalListAdapter(this, dataList);
            pathologicalListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // pos is an index into dataList, and the delete code uses it as one.
                    showDeleteDialog(pos);

                }
            });
            mRecyclerview.setAdapter(pathologicalListAdapter);
        } else {
            pathologicalListAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int pos) {
        // First of two confirmations: this dialog's positive button opens the bottom sheet, and
        // only its first entry deletes.
        new IosAlertDialog(this).builder().setCancelable(false)
                .setTitle("").setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWindow(pos);

                    }
                }).show();
    }

    private void ShowPopWindow(int pos) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {

                            // params is cleared first so keys from earlier requests are not sent
                            // with the delete.
                            params.clear();
                            params.put("type", "pathological_examination");
                            // The id is read before the row is removed below; removing first would
                            // send the next row's id.
                            params.put("id", String.valueOf(dataList.get(pos).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);

                            dataList.remove(pos);
                            // Positions are reported at pos + 1. Example: with 5 rows and pos 2,
                            // removal is reported at 3, and then 2 rows from position 3 are marked
                            // changed (size 4 minus 2).
                            pathologicalListAdapter.notifyItemRemoved(pos + 1);
                            pathologicalListAdapter.notifyItemRangeChanged(pos + 1, dataList.size() - pos);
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
        // Opens the editor screen with no extras, to add a new record.
        ActivityUtils.jumpToActivity(this, PathologicalExaminationActivity.class, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        // Only type 1 reloads; refresh() goes through the refresh path, which resets to page 1.
        if (upDateEMR.getType() == 1) {
            mRecyclerview.refresh();
        }
    }
}
