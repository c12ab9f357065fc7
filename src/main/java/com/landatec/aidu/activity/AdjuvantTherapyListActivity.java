/*
 * Shows a paged list of adjuvant therapy records and lets the user delete one. initData and
 * pull-to-refresh request page 1, and load-more requests the next page until last_page.
 * loadNetResult then replaces or appends dataList, depending on isLoadMore, before setAdapter
 * redraws. Deleting goes through two confirm dialogs, removes the row locally and posts the
 * delete; a refused or empty reply reloads the list. The toolbar's right button opens
 * AdjuvantTherapyActivity, and an UpDateEMR event of type 1 triggers a refresh, so the activity
 * registers with EventBus in initView and unregisters in onDestroy.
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

public class AdjuvantTherapyListActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Backing list handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter built once in setAdapter keeps seeing the current rows.
     */
    List<OperationListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private OperationDetailListAdapter operationDetailListAdapter;
    /**
     * Set by the refresh and load-more callbacks and read when the reply arrives. It chooses
     * between replacing and appending rows, and which loading indicator to stop.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Highest page number reported by the server. It stays 0 until the first successful reply, so
     * a load-more before then finds page 1 not below it and shows the no-more footer.
     */
    private int last_page ;



    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "辅助疗法", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Without this registration OperationChange never receives events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);//设置刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestNetGet(Httpurl.EMR.commentList + "adjuvant_therapy" + "&page=" + page,"AdjuvantList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier no-more state so load-more works again once the list is back
                // at page 1.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.commentList + "adjuvant_therapy" + "&page=" + page,"AdjuvantList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3 and page 2, page becomes 3 and that page is requested.
                // On the next pull, page 3 is not below 3, so the footer shows the end hint
                // instead.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.commentList + "adjuvant_therapy" + "&page=" + page,"AdjuvantList");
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
            case "AdjuvantList":
                if (result != null) {
                    OperationListBean operationListBean = gson.fromJson(result, OperationListBean.class);
                    if (operationListBean.getCode() == 200) {

                        List<OperationListBean.DataBeanX.DataBean>  list = operationListBean.getData().getData();
                        // 得到加载尾页
                        last_page = operationListBean.getData().getLast_page();
                        // A load-more reply is appended. A refresh or the first load replaces the
                        // whole list, so rows from later pages disappear.
                        if (isLoadMore){
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        }else{
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                        // On an error code the page counter is rolled back and the spinner
                        // stopped. setAdapter below still runs and redraws the unchanged list.
                        stopLoading();
                    }
                    setAdapter();
                } else {
                    stopLoading();
                }
                break;
            case "DeleteCaseRecord":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Type 2 is posted here. OperationChange in this class reacts only to type
                        // 1, so this post does not reload this list.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(result);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no result the outcome of the delete is unknown, so the list is reloaded
                    // to match the server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void stopLoading() {
        if (isLoadMore) {
            // Undoes the page++ from onLoadMore so the same page is requested again on the next
            // pull.
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        // The adapter is created once and holds dataList itself; later calls only notify it of
        // changes.
        if (operationDetailListAdapter == null) {
            operationDetailListAdapter = new OperationDetailListAdapter(this, dataList,"adjuvant_therapy");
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

    private void showDeleteDialog(int position){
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
                        // A second, bottom-sheet confirmation follows the first one, and only its
                        // first item deletes.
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
                    public void onItemClick(int index) {
                        if (index == 0) {
                            params.clear();
                            params.put("type", "adjuvant_therapy");
                            // The id is read before the row is removed below, while position still
                            // points at the chosen record.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            // The row is removed at once without waiting for the reply; the
                            // DeleteCaseRecord branch reloads the list if the server refuses.
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord",false);
                            dataList.remove(position);
                            // Removal is notified at the list index plus one. Example: with five
                            // rows, deleting index 2 leaves four, notifies removal at 3 and
                            // rebinds two items starting at 3.
                            operationDetailListAdapter.notifyItemRemoved(position+1);
                            operationDetailListAdapter.notifyItemRangeChanged(position+1,dataList.size()-position);
                        }

                    }
                })
                .build()
                .show();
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
        ActivityUtils.jumpToActivity(this, AdjuvantTherapyActivity.class, null);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        // Type 1 starts a pull-to-refresh, which runs onRefresh and reloads page 1.
        if (upDateEMR.getType() == 1){
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
