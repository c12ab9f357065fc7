/*
 * Shows a paged list of hospitals fetched from the server and loads more pages as the user pulls
 * up. initData requests page 1, the load-more listener requests later pages, and loadNetResult
 * parses each reply, appends its items to dataList and refreshes the adapter that shows that same
 * list. The page and last_page fields are shared by the listener and the result handler: the
 * listener advances page before a request, and the handler steps it back when the request fails.
 * The time from initView to onDestroy is reported as a view-duration statistic.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.HospitalChannelAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.HospitalGreenChannel;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HospitalGreenChannelActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private long startTime;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", false);
        // Start of the viewing interval reported in onDestroy.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only pull-up loading is used; pull-down refresh is off, so the list is never reloaded
        // from the top.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestNetGet(Httpurl.MAINAPI.HospitalChannel + "?page=1", "HospitalChannel");
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3 and page 2, page becomes 3 and page 3 is requested;
                // with page 3 the footer switches to no-more-data. last_page is still 0 until a
                // reply with code 200 sets it, so the third branch only ends the loading
                // animation.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.HospitalChannel + "?page=" + page, "HospitalChannel");
                } else if (last_page > 0) {
                    mSmartRefreshLayout.setNoMoreData(true);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * The adapter is given this list object itself, so items appended here appear after
     * notifyDataSetChanged.
     */
    List<HospitalGreenChannel.DataBeanX.HospitalsBean.DataBean> dataList = new ArrayList<>();
    private HospitalChannelAdapter hospitalChannelAdapter;
    int page = 1;
    private int last_page;
    private HospitalGreenChannel.DataBeanX.SettingBean setting;
    private boolean isFirstLoad = true;

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "HospitalChannel":
                // A null result skips parsing and adapter creation.
                if (json != null) {
                    HospitalGreenChannel hospitalGreenChannel = gson.fromJson(json, HospitalGreenChannel.class);
                    if (hospitalGreenChannel.getCode() == 200) {
                        // last_page is the bound the load-more listener compares page against.
                        last_page = hospitalGreenChannel.getData().getHospitals().getLast_page();
                        setting = hospitalGreenChannel.getData().getSetting();
                        List<HospitalGreenChannel.DataBeanX.HospitalsBean.DataBean> data = hospitalGreenChannel.getData().getHospitals().getData();
                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                            // Only the first non-empty page marks an item as checked, so later
                            // pages leave the first item as the one preselected entry.
                            if (isFirstLoad) {
                                dataList.get(0).setChecked(true);//默认首页展示第一个
                                isFirstLoad = false;
                            }
                        }
                    } else {
                        // Undoes the increment made in onLoadMore so the next pull retries the
                        // same page; page 1 is never decremented. Example: a failed page 2 returns
                        // page to 1, and the next pull asks for page 2 again.
                        if (page > 1) {
                            page--;
                        }
                        Utils.getErrorMsg(json);
                    }
                    // The loading footer is released on every outcome, the error path included.
                    mSmartRefreshLayout.finishLoadMore();
                    setAdapter();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    mSmartRefreshLayout.finishLoadMore();
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is built once, with whatever setting is held at that moment; later calls
        // only refresh it, since dataList stays the same list object.
        if (hospitalChannelAdapter == null) {
            hospitalChannelAdapter = new HospitalChannelAdapter(this, dataList, setting);
            mRecyclerview.setAdapter(hospitalChannelAdapter);
        } else {
            hospitalChannelAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hospital_green_channel;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Shares a link to the page built from Httpurl.BaseH5, with a title, description and icon;
        // the other arguments are passed to ShareUtils as they stand.
        ShareUtils.ShareQuestionWeb(this, "肿瘤患者的就医绿色通道", Httpurl.BaseH5 + "jingService", "来京就医，全程协助服务", Httpurl.icon_aidu, null, "0","来京就医首页","来京就医首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports how long the screen was open, from startTime to now, under this statistics key.
        DataStatisticsUtils.reportedView(this,"view_home_function_beijing_cure",startTime,System.currentTimeMillis());
    }
}
