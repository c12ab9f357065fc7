/*
 * Shows a paged list of custom-analysis records for one target and lets the user delete a record
 * after confirming. Each list request sends the target id and page number and is tagged
 * "customAnalysis". Pull-to-refresh resets to page 1 and replaces the list, while load-more
 * appends pages until last_page is reached. Responses are handled in loadNetResult by tag. A
 * successful delete posts a "refreshCustomAnalysis" event, which this activity receives in
 * refreshList, so it reloads from page 1. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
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
import com.landatec.aidu.adapter.CustomanalysisRecordAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CustomAnalysisRecordBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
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

public class EditCustomAnalysisActivity extends BaseTransparentActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Read once from the intent extras and sent with every list request.
     */
    private int target_id;
    /**
     * Set by the loading listener before each request, so loadNetResult knows whether the response
     * should append to the list or replace it.
     */
    private boolean isLoadMore = false;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Stays null until the first successful list response, so a load-more before then just ends
     * with the no-more footer.
     */
    private Integer last_page;
    private CustomanalysisRecordAdapter customanalysisRecordAdapter;
    /**
     * Backing list given to the adapter. clear, addAll and remove change it in place, and each
     * change is followed by a notify through setAdapter or the delete handler.
     */
    List<CustomAnalysisRecordBean.DataBean.DataBean2> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_custom_analysis;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Needed for refreshList to receive events; matched by unregister in onDestroy.
        EventBus.getDefault().register(this);

        target_id = getIntent().getExtras().getInt("target_id");

        String title = getIntent().getExtras().getString("title");

        initImgToolBar(toolBar, title, R.mipmap.icon_add_tumor_size);

        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load runs with page 1 and isLoadMore false, so its response takes the replace
        // branch.
        getData();
    }

    private void getData() {
        // For example, target_id 7 and page 2 give "?target_id=7&page=2".
        requestNetGet(Httpurl.EMR.customAnalysis + "?target_id=" + target_id + "&page=" + page, "customAnalysis");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears the no-more footer so that load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, load-more moves page from 1 to 2 and then to 3. A further
                // load-more takes the else branch and shows the footer.
                if (last_page != null && page < last_page) {
                    page++;
                    getData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String responseString, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseString, call, response, e);
        switch (tag) {
            case "deleteRecord":
                // A refused delete, or none answered, reloads the list to show the row again.
                if (responseString != null) {
                    BaseDataBean baseBean = gson.fromJson(responseString, BaseDataBean.class);
                    if (baseBean.getCode() == 200) {
                        // refreshList in this activity receives this event and reloads from page
                        // 1, so the list shows what the server now holds.
                        EventBus.getDefault().post(new EventBean("refreshCustomAnalysis"));
                    } else {
                        Utils.getErrorMsg(responseString);
                        mRecyclerview.refresh();
                    }
                } else {
                    mRecyclerview.refresh();
                }
                break;
            case "customAnalysis":
                if (responseString != null) {
                    CustomAnalysisRecordBean recordBean = gson.fromJson(responseString, CustomAnalysisRecordBean.class);
                    if (recordBean.getCode() == 200) {

                        List<CustomAnalysisRecordBean.DataBean.DataBean2> dataBeanList = recordBean.getData().getData();

                        // Saved on every successful page so onLoadMore can tell whether another
                        // page exists.
                        last_page = recordBean.getData().getLast_page();

                        if (isLoadMore) {
                            dataList.addAll(dataBeanList);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(dataBeanList);
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();
                        // Leaving the case here skips the failure handling below. A null body or a
                        // non-200 code falls through to it.
                        break;
                    }
                }
                if (isLoadMore) {
                    // Undoes the increment from onLoadMore so the same page is asked for again.
                    // For example, page goes from 2 to 3, the request fails, and page returns to
                    // 2.
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is built once around dataList and given the delete listener. Later calls
        // only notify it of changes.
        if (customanalysisRecordAdapter == null) {
            customanalysisRecordAdapter = new CustomanalysisRecordAdapter(this, dataList);
            customanalysisRecordAdapter.setDeleteListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(customanalysisRecordAdapter);
        } else {
            customanalysisRecordAdapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("")
                .setMsg("确定删除该病历吗？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", R.color.red_FE0000,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read before the row is removed, because remove shifts the
                        // positions that follow it. The row leaves the screen at once, and if the
                        // delete is refused the "deleteRecord" branch reloads the list.
                        requestNetDelete(Httpurl.EMR.customAnalysis + "/" + dataList.get(position).getId(), "deleteRecord", "", false, false);
                        dataList.remove(position);
                        customanalysisRecordAdapter.notifyDataSetChanged();
                    }
                }).show();
    }


    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The toolbar's right-hand action opens CustomAnalysisActivity with no extras.
        ActivityUtils.jumpToActivity(EditCustomAnalysisActivity.this, CustomAnalysisActivity.class, null);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean eventBean) {
        // Every EventBean post reaches this subscriber, so only the refresh tag is acted on.
        if (eventBean.getTag().equals("refreshCustomAnalysis")) {
            if (mRecyclerview != null) {
                // refresh() calls the loading listener's onRefresh, which resets page to 1 and
                // replaces the list.
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
