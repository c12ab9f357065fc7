/*
 * Lists the user's courses in a paged list with pull-to-refresh, fetched by the "myCourse"
 * request. initData sets up the list and asks for page 1. The listener's refresh and load-more
 * change page and isLoadMore before asking again. loadNetResult reads both to decide whether a
 * result replaces or extends dataList. dataBeanX keeps the last accepted payload so load-more can
 * compare page with its page count.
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
import com.landatec.aidu.adapter.MyCourseAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MyCourseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCourseActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private MyCourseAdapter myCourseAdapter;

    /**
     * Page number starting at 1, appended to the course URL; it is decremented again when a later
     * page fails.
     */
    int page = 1;
    private boolean isLoadMore = false;
    /**
     * Last accepted payload; onLoadMore reads its page count to decide whether another page
     * exists.
     */
    private MyCourseBean.DataBeanX dataBeanX;
    List<MyCourseBean.DataBeanX.DataBean> dataList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"我的课程",true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setRefreshProgressStyle(25);//设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(25);//设置上滑加载样式
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestNetGet(Httpurl.USERAPI.userClass + page, "myCourse");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting no-more lets paging resume after a refresh that follows reaching the
                // last page.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.USERAPI.userClass + page, "myCourse");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with getPages() 4 and page 3, page becomes 4 and is requested; on the
                // next call 4 < 4 is false, so the footer shows no more.
                if(page<dataBeanX.getPages()){
                    page++;
                    requestNetGet(Httpurl.USERAPI.userClass + page, "myCourse");
                }else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String content, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, content, call, response, e);
        switch (tag) {
            case "myCourse":
                // A later page that failed comes back as null content or, if one was kept, as the
                // cached last answer (no response), which is not that page and is left out.
                MyCourseBean myCourseBean = content == null ? null : gson.fromJson(content, MyCourseBean.class);
                if (myCourseBean != null && (response != null || !isLoadMore) && myCourseBean.getData() != null) {
                    // There is no code check here, so any payload with data is used directly.
                    dataBeanX = myCourseBean.getData();
                    List<MyCourseBean.DataBeanX.DataBean> data = dataBeanX.getData();
                    // An empty page hides the list and shows llNone whether it came from a refresh
                    // or a load-more, and dataList keeps its rows.
                    if(data==null||data.size()==0){
                        mRecyclerview.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }else {
                        // setDataList also ends whichever indicator matches isLoadMore.
                        setDataList(data);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        llNone.setVisibility(View.GONE);
                    }
                    // This break sits inside the check, so a page that is not used goes on below.
                    break;
                }
                // A failed or refused (no data) page ends its indicator, and a failed next page
                // steps page back so that the next load-more asks for it again.
                if (isLoadMore) {
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }


        }
    }

    //设置数据源
    private void setDataList(List<MyCourseBean.DataBeanX.DataBean> data) {
        // Load-more appends to the rows already there, while refresh clears first so that page 1
        // replaces everything.
        if(isLoadMore){
            dataList.addAll(data);
            mRecyclerview.loadMoreComplete();
        }else {
            dataList.clear();
            dataList.addAll(data);
            mRecyclerview.refreshComplete();
        }
        setAdapter();
    }

    private void setAdapter() {
        // The first call builds the adapter, sets a layout manager again and hands over dataList;
        // later calls only pass the same list to setData.
        if (myCourseAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            myCourseAdapter = new MyCourseAdapter(this);
            mRecyclerview.setAdapter(myCourseAdapter);
            myCourseAdapter.setData(dataList);
        } else {
            myCourseAdapter.setData(dataList);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

}
