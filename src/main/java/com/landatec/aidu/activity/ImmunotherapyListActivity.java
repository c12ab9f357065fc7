/*
 * Shows the immunotherapy records as a paged list with pull-to-refresh and load-more, and lets the
 * user delete a record. Each page request goes through requestNetGet under the tag
 * "immunotherapyList". loadNetResult then replaces or appends to dataList, depending on
 * isLoadMore, which onRefresh and onLoadMore set before they request. A delete passes two
 * confirmations, removes the row at once, then posts the request, whose answer arrives under
 * "DeleteCaseRecord". The activity listens on EventBus from initView until onDestroy.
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
import com.landatec.aidu.adapter.ImmunotherapyListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.ChemotherapyListBean;
import com.landatec.aidu.bean.EventBean;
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
 * 功能描述： 免疫信息列表
 */
public class ImmunotherapyListActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private ImmunotherapyListAdapter immunotherapyListAdapter;
    /**
     * Highest page number from the last successful list response. It stays zero until one arrives,
     * so a load-more before the first page just shows the end-of-list footer.
     */
    private int last_page;
    /**
     * Cleared and refilled in place, never reassigned, because setAdapter hands this instance to
     * the adapter once and afterwards only calls notifyDataSetChanged.
     */
    List<ChemotherapyListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Tells loadNetResult and finishLoadingOnFailure whether the pending response is a load-more
     * (append, step page back on failure) or a refresh (replace).
     */
    private boolean isLoadMore = false;
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chemotherapy_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "免疫治疗", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // First load asks for page 1 with isLoadMore false, so its response replaces the empty
        // list.
        requestNetGet(Httpurl.EMR.commentList + "immunotherapy&page=" + page, "immunotherapyList");
    }

    @Override
    public void initListener() {
        //下啦刷新  上啦加载
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier end-of-list footer so load-more works again once the list
                // restarts at page 1.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.commentList + "immunotherapy&page=" + page, "immunotherapyList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, page goes 1, 2, 3; the next load-more sends nothing and shows
                // the all-loaded footer.
                if (page < last_page) {
                    page = page + 1;
                    requestNetGet(Httpurl.EMR.commentList + "immunotherapy&page=" + page, "immunotherapyList");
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
            case "immunotherapyList":
                if (json != null) {
                    ChemotherapyListBean chemotherapyListBean = gson.fromJson(json, ChemotherapyListBean.class);
                    // Any code other than 200 shows the server message and ends loading like a
                    // network failure.
                    if (chemotherapyListBean.getCode() == 200) {
                        List<ChemotherapyListBean.DataBeanX.DataBean> tempList = chemotherapyListBean.getData().getData();
                        last_page = chemotherapyListBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(tempList);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(tempList);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        finishLoadingOnFailure();
                    }
                    setAdapter();
                } else {
                    finishLoadingOnFailure();
                }
                break;
            // Answer to the delete sent from ShowPopWindow. On success the UpDateEMR type 2 event
            // does not reach this activity's own reload, which reacts only to type 1, so the
            // locally removed row stays gone.
            case "DeleteCaseRecord":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(2));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                    } else {
                        // The row was already removed locally, so reload to show the real state.
                        Utils.getErrorMsg(json);
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no body the outcome is unknown, so the list is reloaded from the
                    // server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    /**
     * Ends the spinner of the failed request. After a load-more the page is stepped back, so a
     * failure on page 3 returns it to 2 and the next load-more asks for 3 again; a refresh leaves
     * page at 1.
     */
    private void finishLoadingOnFailure() {
        if (isLoadMore) {
            page = page - 1;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        if (immunotherapyListAdapter == null) {
            immunotherapyListAdapter = new ImmunotherapyListAdapter(this, dataList);
            immunotherapyListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(immunotherapyListAdapter);
        } else {
            immunotherapyListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First of two confirmations; cancel does nothing, confirm opens the bottom sheet with the
     * same dataList index.
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopWindow(position);
            }
        }).show();
    }

    //底部弹出框删除
    private void ShowPopWindow(int position) {
        new AlertViewBottomDialog.Builder().setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if (which == 0) {
                            // params is shared with other requests, so it is cleared before the
                            // type and row id are added.
                            params.clear();
                            params.put("type", "immunotherapy");
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                            // The row is removed locally right after the request is queued. A
                            // rejected DeleteCaseRecord reloads the list.
                            dataList.remove(position);
                            // Adapter positions are one past the dataList index. With five rows,
                            // deleting index 2 leaves four, notifies removal at 3 and redraws 2
                            // rows from 3.
                            immunotherapyListAdapter.notifyItemRemoved(position + 1);
                            immunotherapyListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                }).build().show();
    }

    /**
     * Reloads the list only for UpDateEMR events of type 1, on the main thread so the list view
     * can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChemotherapyChange(UpDateEMR bean) {
        if (bean.getType() == 1) {
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        this.finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        ActivityUtils.jumpToActivity(this, ImmunotherapyActivity.class, null);
    }
}
