/*
 * Shows a paged list of tumor size records for the `word_id` passed in the intent, with
 * pull-to-refresh, load-more, per-row delete and a toolbar button that opens `TumorSizeActivity`.
 * `initView` reads the extras and registers with EventBus, and `initData` sends the first page
 * request. `loadNetResult` sorts each response by its tag into `dataList`, which the adapter
 * shows. The loading listener sets `page`, `isLoadMore` and `last_page`, and the result handler
 * reads them, so each response is read as either a refresh or a load-more. A successful delete
 * posts a `refreshTumorSize` event, which `refreshList` receives and answers by reloading from
 * page 1.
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
import com.landatec.aidu.adapter.TumorSizeRecordAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.TumorRecordBean;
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

public class EditTumorSizeActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Set by the loading listener before each request and read when the response arrives. It
     * decides whether rows are appended or replaced, and which completion call stops the list's
     * spinner.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Stays null until a `tumorRecord` response with code 200 arrives, and while it is null
     * load-more never asks for another page.
     */
    private Integer last_page;
    private TumorSizeRecordAdapter tumorSizeRecordAdapter;
    private int word_id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_tumor_size;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The activity must be started with extras. A missing `word_id` key reads as 0, because
        // `Bundle.getInt` falls back to 0.
        word_id = getIntent().getExtras().getInt("word_id");
        String title = getIntent().getExtras().getString("title");
        initImgToolBar(toolBar,title, R.mipmap.icon_add_tumor_size);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        // Example: `word_id` 7 and `page` 2 give the query `?word_id=7&page=2`. The `tumorRecord`
        // tag sends the response to the matching case in `loadNetResult`.
        requestNetGet(Httpurl.EMR.tumorRecord+"?word_id="+word_id+"&page="+page,"tumorRecord");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again at page 1 and clears the no-more footer, so
                // load-more works again after the end of the list was reached.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with `last_page` 3 and `page` 2, page becomes 3 and is requested. At
                // page 3, or before any page has loaded, the else branch marks the list as ended
                // without sending a request.
                if (last_page!=null && page<last_page){
                    page++;
                    getData();
                }else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除该病历吗？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row id is read before the row is removed on the next line, because
                        // the removal shifts every later position.
                        requestNetDelete(Httpurl.EMR.cancerRecord + "/" + dataList.get(position).getId(), "deleteRecord"
                                , "", false, false);
                        // The row is removed at once, without waiting for the server. If the
                        // delete fails, the `deleteRecord` case refreshes the list so the row
                        // comes back.
                        dataList.remove(position);
                        tumorSizeRecordAdapter.notifyDataSetChanged();
                    }
                }).show();
    }
    /**
     * The same list instance is handed to the adapter, so changes made here only need
     * `notifyDataSetChanged` to show.
     */
    List<TumorRecordBean.DataBean.DataBean2> dataList = new ArrayList<>();
    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag){
            case "tumorRecord":
                if (result!=null){
                    TumorRecordBean tumorRecordBean = gson.fromJson(result, TumorRecordBean.class);
                    // Only a code-200 reply reaches the `break` below. A null result or any other
                    // code falls through to the rollback after this block.
                    if (tumorRecordBean.getCode() == 200){
                        List<TumorRecordBean.DataBean.DataBean2> data = tumorRecordBean.getData().getData();
                        last_page = tumorRecordBean.getData().getLast_page();
                        if (isLoadMore){
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        }else {
                            // A refresh replaces the rows, so results from earlier pages don't
                            // stay on top of page 1.
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();
                        break;
                    }
                }
                if (isLoadMore){
                    // Undoes the increment made in `onLoadMore`, so the next load-more asks for
                    // the same page again.
                    page--;
                    mRecyclerview.loadMoreComplete();
                }else {
                    mRecyclerview.refreshComplete();
                }
                break;
            case "deleteRecord":
                if (result!=null){
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200){
                        // This activity subscribes to the same tag itself, so a successful delete
                        // also reloads the list from page 1.
                        EventBus.getDefault().post(new EventBean("refreshTumorSize"));
                    }else {
                        Utils.getErrorMsg(result);
                        // Reloading from the server brings back the row that was already removed
                        // from the list if the delete did not go through.
                        mRecyclerview.refresh();
                    }
                }else {
                    mRecyclerview.refresh();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter and its delete listener are created on the first successful load only. Later
        // loads just tell the existing adapter that the shared list changed.
        if (tumorSizeRecordAdapter==null){
            tumorSizeRecordAdapter = new TumorSizeRecordAdapter(this, dataList);
            tumorSizeRecordAdapter.setDeleteListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showDeleteDialog(position);
                }
            });
            mRecyclerview.setAdapter(tumorSizeRecordAdapter);
        }else {
            tumorSizeRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        //添加肿瘤记录
        ActivityUtils.jumpToActivity(this,TumorSizeActivity.class,null);
    }

    /**
     * Runs on the main thread, so it can touch the list view. The null check covers an event that
     * arrives when the view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean event){
        if (event.getTag().equals("refreshTumorSize")){
            if (mRecyclerview!=null){
                mRecyclerview.refresh();
            }
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the `register` call in `initView`, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
