/*
 * Shows radiotherapy records as a paged list with pull-to-refresh and load-more, and lets a row be
 * deleted after two confirmations. Every list request goes out through requestNetGet with the tag
 * RadiotherapyList and returns in loadNetResult. There, isLoadMore, set by the loading listener
 * before each request, decides whether the page replaces or extends dataList. page and last_page
 * carry paging state across calls, and dataList is the list the adapter shows, so it is changed in
 * place. The activity also listens on EventBus, registered in initView and unregistered in
 * onDestroy, and reloads when an UpDateEMR of type 1 arrives.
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
import com.landatec.aidu.adapter.RadiotherapyListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RadiotherapyListBean;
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

//放疗
public class RadiotherapyListActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * Created by setAdapter on the first response with a body, then reused.
     */
    private RadiotherapyListAdapter radiotherapyListAdapter;

    /**
     * Tells loadNetResult how to merge the next page. It stays false for the first load from
     * initData.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested, starting at 1. last_page is 0 until the first successful response, so
     * load-more stops at once before then.
     */
    private int page = 1;
    private int last_page;

    /**
     * The adapter is given this same list, so it must be cleared and refilled rather than
     * reassigned.
     */
    List<RadiotherapyListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        // Binding has to come before any use of the annotated view fields.
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "放疗", false);
        imgRight.setImageResource(R.mipmap.icon_add_case);

        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The URL appends the record type and page number to the list address; refresh and
        // load-more build it the same way.
        requestNetGet(Httpurl.EMR.commentList + "radiotherapy&page=" + page, "RadiotherapyList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and clears the no-more state, so a list that had
                // reached its end can load further pages again.
                isLoadMore = false;

                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.EMR.commentList + "radiotherapy&page=" + page, "RadiotherapyList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3 and page 2, page becomes 3 and is requested; on the
                // next call page equals last_page, so the footer is marked as having no more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.EMR.commentList + "radiotherapy&page=" + page, "RadiotherapyList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base handling runs first, before the tag-specific branches.
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "RadiotherapyList":
                if (result != null) {

                    RadiotherapyListBean radiotherapyListBean = gson.fromJson(result, RadiotherapyListBean.class);
                    if (radiotherapyListBean.getCode() == 200) {
                        // last_page is updated from every successful page, so load-more checks
                        // against the latest count.
                        last_page = radiotherapyListBean.getData().getLast_page();

                        List<RadiotherapyListBean.DataBeanX.DataBean> data = radiotherapyListBean.getData().getData();
                        // Load-more appends to the rows already shown; a refresh or first load
                        // clears them first, so reloading does not duplicate rows.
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
                            // A failed load-more undoes the page++ from onLoadMore, so the next
                            // attempt asks for the same page. For example, page 2 fails, page
                            // returns to 1, and the next load-more requests 2 again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }

                    // Runs after both success and error, so any response with a body leaves the
                    // adapter set on the recycler.
                    setAdapter();
                }
                break;

            case "DeleteCaseRecord":
                if (result != null) {
                    BaseDataBean dataBean = gson.fromJson(result, BaseDataBean.class);
                    // RadiotherapyChange reacts only to type 1, so this activity ignores its own
                    // type 2 post and does not reload itself.
                    if (dataBean.getCode() == 200) {
                        //刷新病历列表
                        EventBus.getDefault().post(new UpDateEMR(2));

                        //刷新治疗日程
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));

                    } else {
                        Utils.getErrorMsg(result);
                        // The row was already removed locally, so the list is reloaded to show it again.
                        mRecyclerview.refresh();
                    }
                } else {
                    // With no response body the outcome is unknown, so the list is reloaded from
                    // the server.
                    mRecyclerview.refresh();
                }
                break;

        }
    }

    private void setAdapter() {
        // The adapter is attached only once; later calls redraw from the same dataList.
        if (radiotherapyListAdapter == null) {

            radiotherapyListAdapter = new RadiotherapyListAdapter(this, dataList);
            radiotherapyListAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int p) {
                    showDeleteDialog(p);
                }
            });
            mRecyclerview.setAdapter(radiotherapyListAdapter);
        } else {
            radiotherapyListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First confirmation; only the positive button goes on to the second confirmation in
     * ShowPopWindow. position is later used as an index into dataList.
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("").setMsg("确定删除？")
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
                    public void onItemClick(int position1) {
                        // Index 0 is the first of the sheet's two entries; the other entry does
                        // nothing.
                        if (position1 == 0) {
                            // params is shared with other requests, so it is cleared before the
                            // type and record id are added.
                            params.clear();
                            params.put("type", "radiotherapy");
                            params.put("id", String.valueOf(dataList.get(position).getId()));
                            requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);

                            // The row is taken out of the list as soon as the request is sent. The
                            // response handler posts refresh events, or reloads the list on a refusal.
                            dataList.remove(position);
                            // dataList is indexed by position, while the adapter notifications use
                            // position + 1. Example: with five rows and position 2 removed, four
                            // remain, so the change covers adapter position 3 with a count of 4 -
                            // 2 = 2.
                            radiotherapyListAdapter.notifyItemRemoved(position + 1);
                            radiotherapyListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
                        }
                    }
                }).build().show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // finish runs after the base back handling and closes this screen.
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The list updates afterwards only if a type 1 UpDateEMR is received.
        ActivityUtils.jumpToActivity(this, RadiotherapyActivity.class, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RadiotherapyChange(UpDateEMR event) {
        // refresh drives the same path as a pull, through onRefresh, which resets the page to 1.
        if (event.getType() == 1) {
            //刷新列表
            mRecyclerview.refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_radiotherapy_list;
    }

}
