/*
 * Shows the user's gene testing records as a paged list with pull to refresh and load more. The
 * page number, the last page reported by the server and an append-or-replace flag decide how each
 * "GeneList" response changes dataList, which the adapter displays. Deleting a row takes two
 * confirmations, then sends a delete request and removes the row locally at once. EventBus links
 * the screen to others: an UpDateEMR of type 1 reloads the list and a successful delete posts type
 * 2.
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
import com.landatec.aidu.adapter.GeneTestingListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GeneTestingListBean;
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

public class GeneticTestingListActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Shared with the adapter, which is built on this same list, so every change here needs a
     * notify call to appear on screen.
     */
    List<GeneTestingListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Last page number from the latest successful response; onLoadMore stops asking for pages once
     * page reaches it.
     */
    private int last_page;
    private GeneTestingListAdapter geneTestingListAdapter;
    /**
     * Tells loadNetResult whether the pending "GeneList" response should be appended or should
     * replace the list.
     */
    private boolean isLoadMore = false;
    private int page = 1;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基因检测", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registration pairs with the unregister in onDestroy; without that the bus would keep
        // delivering to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // First load always asks for page 1, the initial value of page.
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=gene_testing&page=" + page, "GeneList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // A refresh starts over from page 1 and clears the no-more footer, so later
                // load-more calls can fetch pages again.
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon + "?check=gene_testing&page=" + page, "GeneList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, pages 2 and 3 are requested in turn; at page 3 the footer
                // switches to no more instead of sending a request.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon + "?check=gene_testing&page=" + page, "GeneList");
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
            case "GeneList":
                // A null result leaves the list and the loading indicators untouched.
                if (result != null) {
                    GeneTestingListBean geneTestingListBean = gson.fromJson(result, GeneTestingListBean.class);
                    if (geneTestingListBean.getCode() == 200) {
                        List<GeneTestingListBean.DataBeanX.DataBean> data = geneTestingListBean.getData().getData();
                        // Updated on every success, so a refresh also picks up a changed page
                        // count.
                        last_page = geneTestingListBean.getData().getLast_page();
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
                            // Rolls back the increment from onLoadMore, so after a failed request
                            // for page 2 the next load more asks for page 2 again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs after both success and error replies, so the adapter exists even when
                    // the first request fails.
                    setAdapter();
                }

                break;
            case "DeleteCaseRecord":
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // Type 2 does not match the type 1 check in OperationChange, so this post
                        // does not make this screen reload itself.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(result);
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
        // The adapter is created once and bound to dataList; later calls only notify it of
        // changes.
        if (geneTestingListAdapter == null) {
            geneTestingListAdapter = new GeneTestingListAdapter(this, dataList);
            geneTestingListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(geneTestingListAdapter);
        } else {
            geneTestingListAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int position) {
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
                        // The dialog's confirm button opens a second bottom sheet, so nothing is
                        // deleted until its first entry is chosen.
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
                            // params is an inherited map reused across requests, so it is cleared
                            // first to keep earlier keys out of this delete request.
                            params.clear();
                            params.put("type", "gene_testing");
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            // The row is removed before the server replies; the "DeleteCaseRecord"
                            // branch of loadNetResult reloads the list if the delete fails.
                            dataList.remove(position);
                            geneTestingListAdapter.notifyItemRemoved(position+1);
                            //刷新被删除条目之后各条目的位置
                            geneTestingListAdapter.notifyItemRangeChanged(position+1,dataList.size() - position);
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
        ActivityUtils.jumpToActivity(this, GeneticTestingActivity.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void OperationChange(UpDateEMR emr) {
        // Only type 1 events reload the list; other types, including the 2 posted after a delete,
        // are ignored here.
        if (emr.getType() == 1) {
            mRecyclerview.refresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayoutResId() {
        // This layout must contain toolBar, img_right and mRecyclerview, because the view binding
        // requires all three ids.
        return R.layout.activity_pathological_list;
    }
}
