/*
 * Shows a paged, pull-to-refresh list of TMB records loaded from the CheckCommon endpoint with
 * check=tmb. Refresh, load-more and the first load all send the same GET tagged
 * "pathologicalList", and loadNetResult uses isLoadMore to append to or replace dataList, which
 * the adapter shares. A row is deleted after two confirmations: it is removed locally at once and
 * a POST tagged "DeleteCaseRecord" is sent, and a failed or empty reply triggers a reload to bring
 * the row back. An EventBus subscription reloads the list when an UpDateEMR of type 1 arrives;
 * registration happens in initView and is undone in onDestroy.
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
import com.landatec.aidu.adapter.TMBListAdapter;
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

/**
 * TMB列表activity
 */
public class TMBListActivity extends BaseTransparentActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * The same list instance is given to the adapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private TMBListAdapter tmbListAdapter;
    /**
     * Set by the loading listener before each request and read when the reply arrives; it stays
     * false for the first load, so that reply replaces the list.
     */
    private boolean isLoadMore = false;
    /**
     * last_page stays 0 until the first successful reply, so a load-more before then takes the
     * no-more branch.
     */
    private int page = 1, last_page;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "TMB", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Registering the same subscriber twice makes EventBus throw, so this must pair with the
        // single unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestNetGet(Httpurl.EMR.CheckCommon +
                "?check=tmb&page=" + page, "pathologicalList");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_list;
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Re-enables the footer after an earlier load-more marked the end.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.CheckCommon +
                        "?check=tmb&page=" + page, "pathologicalList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, pages 2 and 3 are requested in turn; at page 3 the footer
                // switches to the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.CheckCommon +
                            "?check=tmb&page=" + page, "pathologicalList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonResult, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, jsonResult, call, response, e);

        switch (tag) {
            case "pathologicalList":
                if (jsonResult != null) {
                    PathologicalListBean pathologicalListBean = gson.fromJson(jsonResult, PathologicalListBean.class);
                    if (pathologicalListBean.getCode() == 200) {
                        List<PathologicalListBean.DataBeanX.DataBean> list = pathologicalListBean.getData().getData();
                        // Refreshed on each successful reply, so the page limit follows the server
                        // if the record count changes.
                        last_page = pathologicalListBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            // A refresh replaces the contents in place rather than assigning a new
                            // list, because the adapter keeps this reference.
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(jsonResult);
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again; for example, page 3 fails and page goes back to
                            // 2.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs for both success and error codes, so the adapter exists after the first
                    // non-null reply whatever its code.
                    setAdapter();
                }
                break;
            case "DeleteCaseRecord":
                if (jsonResult != null) {
                    BaseDataBean baseDataBean = gson.fromJson(jsonResult, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Type 2 is posted after a delete; this class's own subscriber only reacts
                        // to type 1, so the post does not trigger a reload here.
                        EventBus.getDefault().post(new UpDateEMR(2));
                    } else {
                        Utils.getErrorMsg(jsonResult);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // A null reply also reloads, so the row removed before the request reappears
                    // if the server really kept it.
                    mRecyclerview.refresh();
                }
                break;
        }

    }

    private void setAdapter() {
        // Created lazily on the first reply; later replies only notify, since the adapter already
        // reads dataList.
        if (tmbListAdapter == null) {
            tmbListAdapter = new TMBListAdapter(this, dataList);
            tmbListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position from the adapter callback is used directly as an index into
                    // dataList.
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(tmbListAdapter);
        } else {
            tmbListAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int position) {
        // First confirmation: the negative button only dismisses, and the positive button opens a
        // second bottom-sheet confirmation for the same position.
        new IosAlertDialog(this)
                .builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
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
                    public void onItemClick(int pos) {
                        // pos is the index into the setData array, so 0 is "删除" and 1 ("取消") does
                        // nothing.
                        if (pos == 0) {//删除
                            params.clear();
                            params.put("type", "tmb");
                            // The id is read before the removal below, which shifts later items
                            // down by one.
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            // The request is sent before the local removal, and its reply arrives
                            // later through loadNetResult under this tag.
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            dataList.remove(position);
                            // Adapter positions are offset by one because XRecyclerView places its
                            // refresh header before the data rows; deleting index 2 notifies
                            // position 3.
                            tmbListAdapter.notifyItemRemoved(position + 1);
                            // The count uses the size after removal, so with 5 items and index 1
                            // deleted it notifies 3 rows from position 2, covering the rows that
                            // moved up.
                            tmbListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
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
        // The add icon set in initView triggers this, opening TMBActivity with no extras.
        ActivityUtils.jumpToActivity(this, TMBActivity.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationChange(UpDateEMR update) {
        if (update.getType() == 1) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
