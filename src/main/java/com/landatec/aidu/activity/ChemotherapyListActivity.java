/*
 * Shows a paged list of chemotherapy records from Httpurl.EMR.Publishchemo and lets the user
 * delete entries. Requests go through the base activity's requestNetGet/requestNetPost with a tag,
 * and each reply returns to loadNetResult, which switches on that tag. The fields page, isLoadMore
 * and last_page are shared between the loading listener and that callback to decide whether a page
 * replaces or extends dataList. The adapter is built on the first result and holds dataList
 * itself. An UpDateEMR event of type 1 reloads the list from page 1.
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
import com.landatec.aidu.adapter.ChemotherapyListAdapter;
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
 * 化疗列表
 */
public class ChemotherapyListActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    //数据列表
    List<ChemotherapyListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private ChemotherapyListAdapter chemotherapyListAdapter;
    /**
     * Read by loadNetResult to choose between appending and replacing; the loading listener sets
     * it just before each request, so it reflects only the latest one.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested; it is raised before a load-more request and lowered again if that
     * request returns no body, so the next scroll retries the same page.
     */
    private int page = 1;
    /**
     * Total pages from the latest successful reply; it stays 0 until one arrives, so a load more
     * before then stops with the no-more footer.
     */
    private int last_page;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chemotherapy_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "化疗", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);
        // Pairs with the unregister in onDestroy; without this registration ChemotherapyChange
        // never receives events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle bundle) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The first load uses the same tag as refresh, with isLoadMore false, so its reply
        // replaces the empty list.
        requestNetGet(Httpurl.EMR.Publishchemo + "?page=" + page, "ChemotherapyList");
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears the no-more footer left by an earlier load more that reached the last
                // page.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.Publishchemo + "?page=" + page, "ChemotherapyList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // E.g. with last_page 3: from page 2 this requests page 3; at page 3 it sends no
                // request and shows the end hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.Publishchemo + "?page=" + page, "ChemotherapyList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        switch (tag) {
            case "ChemotherapyList":  //化疗病例列表
                // A null body means no reply text came back; a parsed reply is handled by its
                // code.
                if (body != null) {
                    ChemotherapyListBean chemotherapyListBean = gson.fromJson(body, ChemotherapyListBean.class);
                    if (chemotherapyListBean.getCode() == 200) {
                        List<ChemotherapyListBean.DataBeanX.DataBean> data = chemotherapyListBean.getData().getData();
                        last_page = chemotherapyListBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        // On a non-200 code dataList is left unchanged, and setAdapter still runs,
                        // so the adapter is created even on a failed first reply.
                        Utils.getErrorMsg(body);
                    }
                    setAdapter();
                } else if (isLoadMore) {
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
            case "DeleteCaseRecord": //删除病例
                if (body != null) {
                    BaseDataBean baseDataBean = gson.fromJson(body, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Type 2 does not pass the type 1 check in ChemotherapyChange, so this
                        // post does not reload this list; the local removal already shows the
                        // change.
                        EventBus.getDefault().post(new UpDateEMR(2));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                    } else {
                        Utils.getErrorMsg(body);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no reply the outcome is unknown, so the list is reloaded from page 1 to
                    // match the server.
                    mRecyclerview.refresh();
                }
                break;
        }
    }


    private void setAdapter() {
        // The adapter receives dataList itself, so later changes to that list only need a notify,
        // not a new adapter.
        if (null == chemotherapyListAdapter) {
            chemotherapyListAdapter = new ChemotherapyListAdapter(this, dataList);
            chemotherapyListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Deletion is confirmed twice: first this dialog, then the bottom sheet in
                    // ShowPopWindow.
                    showDeleteDialog(position);

                }
            });
            mRecyclerview.setAdapter(chemotherapyListAdapter);
        } else {
            chemotherapyListAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle(""
        ).setMsg("确定删除？").setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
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

    private void ShowPopWindow(final int position) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条信息吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // which is the index into the data array: 0 is "删除" and 1 is "取消".
                        switch (which) {
                            case 0:
                                // params is shared, so it is cleared before this request's keys
                                // are added; the id is read before the row is removed below.
                                params.clear();
                                params.put("type", "chemo");
                                params.put("id", String.valueOf(dataList.get(position).getId()));
                                requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
                                //删除item
                                dataList.remove(position);
                                // The notified positions are the list index plus one. E.g. with
                                // five rows, deleting index 2 shrinks the list to 4, notifies a
                                // removal at 3 and a change of 2 rows starting at 3.
                                chemotherapyListAdapter.notifyItemRemoved(position + 1);
                                chemotherapyListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                                break;
                            case 1:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChemotherapyChange(UpDateEMR upDateEMR) {
        // refresh() runs the loading listener's onRefresh, so the list reloads from page 1.
        if (upDateEMR.getType() == 1) {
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
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Opens ChemotherapyActivity with no extras; this activity reloads its list only when a
        // type 1 UpDateEMR arrives.
        ActivityUtils.jumpToActivity(this, ChemotherapyActivity.class, null);
    }
}
