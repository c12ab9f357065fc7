/*
 * Shows a paged list of PD-L1 records in an XRecyclerView. Pages are fetched from CheckCommon with
 * check=pd_l1: pull-to-refresh restarts at page 1, and load-more advances while page is below
 * last_page. Responses arrive in loadNetResult under the tags "pdl1List" and "DeleteCaseRecord".
 * Deleting asks twice, then posts the request and removes the row locally at once, reloading the
 * list if the server refuses. The screen listens on EventBus from initView until onDestroy,
 * refreshing on update type 1 and posting type 2 after a delete. The toolbar's right action opens
 * PDL1Activity.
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
import com.landatec.aidu.adapter.PDL1ListAdapter;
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

public class PDL1ListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Handed to the adapter, which shows this same list. Changes here are followed by a notify
     * call.
     */
    List<PDL1ListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private PDL1ListAdapter pdl1ListAdapter;
    /**
     * Tells whether the request in flight is a load-more. It decides between append and replace,
     * and which completion call ends the spinner.
     */
    private boolean isLoadMore = false;
    /**
     * The page of the latest request. onListLoadFailed rolls it back when a load-more fails.
     */
    private int page = 1;
    /**
     * Taken from the latest list response. It is 0 before any response, so an early load-more just
     * ends with "no more".
     */
    private int last_page;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"PD-L1",false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registered so OperationChange receives updates. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // First page. The response is handled under the "pdl1List" tag.
        requestNetGet(Httpurl.EMR.CheckCommon+"?check=pd_l1&page="+page,"pdl1List");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Re-enables the load-more footer in case an earlier load reached the end.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon+"?check=pd_l1&page="+page,"pdl1List");

            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with page 2 and last_page 3, page 3 is requested. On the next call
                // 3 is not below 3, so the footer shows that everything is loaded.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon+"?check=pd_l1&page="+page,"pdl1List");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        ActivityUtils.jumpToActivity(this,PDL1Activity.class,null);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "pdl1List"://列表
                if (json!=null){
                    // The isLoadMore flag set by the caller decides whether the page is appended
                    // or replaces the list.
                    PDL1ListBean pdl1ListBean = gson.fromJson(json, PDL1ListBean.class);
                    if (pdl1ListBean.getCode() == 200){
                        //数据加载
                        List<PDL1ListBean.DataBeanX.DataBean> data1 = pdl1ListBean.getData().getData();
                        // Updated on every successful response, so a server-side change in page
                        // count is picked up.
                        last_page = pdl1ListBean.getData().getLast_page();
                        if (isLoadMore){
                            dataList.addAll(data1);
                            mRecyclerview.loadMoreComplete();
                        }else {
                            dataList.clear();
                            dataList.addAll(data1);
                            mRecyclerview.refreshComplete();
                        }
                    }else {
                        // On a non-200 code the list is kept as is, and the pending refresh or
                        // load-more is ended.
                        Utils.getErrorMsg(json);
                        onListLoadFailed();
                    }

                    // Runs after both the 200 and the non-200 branch. The first call creates the
                    // adapter even if the list is empty.
                    setAdapter();
                }else {
                    // A null json only ends the spinner and leaves the adapter untouched.
                    onListLoadFailed();
                }
                break;
            case "DeleteCaseRecord":
                if (json != null){
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200){
                        // Posts type 2. This screen refreshes only on type 1, so its own post does
                        // not reload it.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(json);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    mRecyclerview.refresh();
                }

                break;
        }
    }

    private void onListLoadFailed(){
        if (isLoadMore){
            // Undoes the increment from onLoadMore. For example, a failed page 3 returns page to
            // 2, so the next load-more retries 3. On a failed refresh page stays 1.
            page--;
            mRecyclerview.loadMoreComplete();
        }else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter(){
        // The adapter is created once over dataList. After that only a notify is needed, since the
        // list is shared.
        if (pdl1ListAdapter == null){
            pdl1ListAdapter = new PDL1ListAdapter(this,dataList);
            pdl1ListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(pdl1ListAdapter);
        }else {
            pdl1ListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First of two confirmations. The positive button opens the bottom sheet, and only its
     * "delete" item sends the request.
     */
    private void showDeleteDialog(int position){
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
            public void onClick(View v) {

                ShowPopWindow(position);
            }
        }).show();
    }

    private void ShowPopWindow(int position){
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除","取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0){
                            // params is shared with other requests, so it is cleared before this
                            // request's fields are added.
                            params.clear();
                            params.put("type","pd_l1");
                            // The id is read before the row is removed below, while position still
                            // points at it.
                            params.put("id",String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord,params,"DeleteCaseRecord",false);

                            // Removed before the server answers. The "DeleteCaseRecord" branch
                            // reloads the list if the delete fails.
                            dataList.remove(position);
                            // 列表位置偏移1，跳过刷新头
                            pdl1ListAdapter.notifyItemRemoved(position + 1);
                            // The count runs from the removed slot to the end. For example,
                            // deleting index 1 of 5 leaves 4 rows and rebinds 3, so those rows
                            // show their new positions.
                            pdl1ListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                }).build().show();
    }

    // 收到类型为1的病历更新时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR upDateEMR) {
        if (upDateEMR.getType() == 1){
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the finished activity and keep calling
        // OperationChange.
        EventBus.getDefault().unregister(this);
    }
}
