/*
 * Shows a paged list of marker records that the user can refresh, extend page by page and delete
 * from. Each list request is sent with the tag "markersList", and loadNetResult either replaces
 * dataList or appends to it, depending on whether the call came from a refresh or a load-more.
 * Deleting runs through two confirmation dialogs, removes the row locally at once and then posts
 * the delete request. The activity listens on EventBus for UpDateEMR events and reloads the list
 * when one of type 1 arrives.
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
import com.landatec.aidu.adapter.MarkersListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.ListMarkersBean;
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

public class MarkersListActivity extends BaseTransparentActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Backing list shared by reference with markersListAdapter, so it must be changed in place and
     * followed by an adapter notify.
     */
    List<ListMarkersBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private MarkersListAdapter markersListAdapter;

    /**
     * Set by the loading listener before each request; tells loadNetResult and stopLoading whether
     * to append or to replace.
     */
    private boolean isLoadMore = false;

    /**
     * Page last requested; last_page is the page count from the most recent successful response
     * and stays 0 until one arrives.
     */
    private int page = 1;
    private int last_page;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "标志物", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registration is paired with the unregister in onDestroy, so OperationChange only
        // receives events while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);

        // Loads page 1; the response comes back through loadNetResult under the tag "markersList".
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=markers&page=" + page, "markersList");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;

                page = 1;
                // Clears the "no more" footer state a previous load-more may have set, so paging
                // works again after the reload.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon + "?check=markers&page=" + page, "markersList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;

                // With page 2 and last_page 3, page becomes 3 and is requested; with page 3 the
                // footer switches to "no more" and no request is sent.
                if (page < last_page) {
                    page = page + 1;
                    requestNetGet(Httpurl.EMR.CheckCommon + "?check=markers&page=" + page, "markersList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        switch (tag) {
            case "markersList":
                if (data != null) {
                    ListMarkersBean markersBean = gson.fromJson(data, ListMarkersBean.class);
                    if (markersBean.getCode() == 200) {
                        List<ListMarkersBean.DataBeanX.DataBean> datas = markersBean.getData().getData();
                        // Refreshed on every successful page, so a count that changes on the
                        // server is picked up by the next load-more check.
                        last_page = markersBean.getData().getLast_page();

                        if (isLoadMore) {
                            dataList.addAll(datas);
                            mRecyclerview.loadMoreComplete();

                        } else {
                            dataList.clear();
                            dataList.addAll(datas);
                            mRecyclerview.refreshComplete();
                        }

                    } else {
                        // On an error code the spinner is stopped, but setAdapter still runs and
                        // shows whatever dataList already holds.
                        Utils.getErrorMsg(data);
                        stopLoading();
                    }
                    setAdapter();
                } else {
                    stopLoading();
                }
                break;
            case "DeleteCaseRecord":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {

                        // The row is already gone locally, so a success only broadcasts a type 2
                        // update and does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        // The row was already removed locally, so reload to show the real state.
                        Utils.getErrorMsg(data);
                        mRecyclerview.refresh();
                    }
                } else {
                    mRecyclerview.refresh();
                }
                break;


        }

    }


    /**
     * Stops the spinner after a failed list request and steps back the page a load-more advanced.
     */
    private void stopLoading() {
        if (isLoadMore) {
            // Undoes the increment done in onLoadMore, so the next load-more asks for the same
            // page again.
            page = page - 1;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Builds the adapter and attaches the delete callback on the first call only; later calls just
     * redraw the shared dataList.
     */
    private void setAdapter() {
        if (markersListAdapter == null) {
            markersListAdapter = new MarkersListAdapter(this, dataList);
            markersListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });

            mRecyclerview.setAdapter(markersListAdapter);
        } else {
            markersListAdapter.notifyDataSetChanged();

        }

    }

    /**
     * First confirmation; confirming opens the second prompt in ShowPopWindow, and cancelling does
     * nothing.
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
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
        new AlertViewBottomDialog.Builder().setContext(mContext).setCancel(false).setTitle("您要删除此条信息吗？").setData(new String[]{"删除", "取消"}).setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                // Only index 0 of the data array acts; choosing the other entry just closes the
                // dialog.
                switch (which) {
                    case 0:
                        params.clear();
                        params.put("type", "markers");
                        // The id is read before the row is removed, since position points to a
                        // different item afterwards.
                        params.put("id", String.valueOf(dataList.get(position).getId()));
                        requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                        dataList.remove(position);
                        // The positions passed to the adapter are one past the dataList index.
                        markersListAdapter.notifyItemRemoved(position + 1);
                        markersListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        break;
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
        ActivityUtils.jumpToActivity(this, MarkersActivity.class, null);
    }


    /**
     * Only type 1 reloads the list; other types, including the type 2 this activity posts after a
     * delete, are ignored here.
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
        EventBus.getDefault().unregister(this);
    }
}
