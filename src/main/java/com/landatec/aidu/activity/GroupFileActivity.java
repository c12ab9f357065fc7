/*
 * Lists a group's files page by page in a pull-to-refresh list. initData requests page 1. Refresh
 * resets to page 1 and replaces the list, while load-more requests the next page only while page
 * is below last_page and appends it. Replies arrive in loadNetResult under "groupFileList", and
 * the isLoadMore flag set by the most recent listener call decides whether to append or replace.
 * After every reply, success or failure, setAdapter shows either the list or the empty view.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GroupFileListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GroupFileListBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupFileActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private GroupFileListAdapter groupFileListAdapter;
    private String groupId;
    /**
     * Set by the listeners before each request. It tells loadNetResult and onListRequestFailed
     * whether the reply belongs to a refresh or a load-more.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Last page number from the latest successful reply. It is 0 until one arrives, so a load-more
     * before then only reports that there is no more.
     */
    private int last_page;

    /**
     * Backing list shared with the adapter; it is only changed in place.
     */
    List<GroupFileListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_file;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "群文件", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Empty when the launching intent has no groupId extra.
        groupId = getIntent().getExtras().getString("groupId", "");

        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestNetGet(Httpurl.IM.groupFileList + groupId + "&page=" + page, "groupFileList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier no-more state so load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.IM.groupFileList + groupId + "&page=" + page, "groupFileList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with page 2 and last_page 3, this requests page 3. The next
                // load-more, with page 3 and last_page 3, stops and shows the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.IM.groupFileList + groupId + "&page=" + page, "groupFileList");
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
            case "groupFileList":
                if (result != null) {
                    GroupFileListBean groupFileListBean = gson.fromJson(result, GroupFileListBean.class);
                    if (groupFileListBean.getCode() == 200) {
                        // last_page is refreshed on every successful reply, so a changing total is
                        // picked up.
                        last_page = groupFileListBean.getData().getLast_page();
                        List<GroupFileListBean.DataBeanX.DataBean> list = groupFileListBean.getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                        onListRequestFailed();
                    }
                } else {
                    onListRequestFailed();
                }
                // Runs after failures too, so the empty view always matches what dataList holds.
                setAdapter();
                break;
        }
    }

    /**
     * After a failed load-more, page is rolled back so the next attempt asks for the same page.
     * For example, page 3 fails, page becomes 2, and the next load-more requests 3 again. A failed
     * refresh keeps page at 1 and the old list.
     */
    private void onListRequestFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * The first call creates the adapter over dataList. Later calls only notify it, which works
     * because the adapter holds the same list object.
     */
    private void setAdapter() {
        if (groupFileListAdapter == null) {
            groupFileListAdapter = new GroupFileListAdapter(this, dataList);
            mRecyclerview.setAdapter(groupFileListAdapter);
        } else {
            groupFileListAdapter.notifyDataSetChanged();
        }
        if (dataList.size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            llNone.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
