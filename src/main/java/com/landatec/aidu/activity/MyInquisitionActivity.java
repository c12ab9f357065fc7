/*
 * Shows a paged, pull-to-refresh list of the doctor orders returned by the DoctorOrderList
 * request. Each page is fetched with requestNetGet under that tag. loadNetResult parses the reply
 * and either replaces dataList on a refresh or appends to it on a load more, depending on
 * isLoadMore, and then setAdapter shows the result. page, last_page and isLoadMore are shared
 * between the loading listener and the response handler, so the listener sets isLoadMore before
 * each request. onResume starts a refresh every time the screen comes back to the foreground.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.InquisitionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.DoctorOrderBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyInquisitionActivity extends BaseTransparentActivity {


    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_remind_msg)
    TextView tvRemindMsg;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Page number appended to the list URL. last_page is the page count taken from each successful
     * reply; for example, with last_page 3, load more requests pages 2 and 3 and then shows the
     * no-more hint.
     */
    private   int page=1;
    private   int last_page=1;
    /**
     * Cleared and refilled in place; after the first reply, setAdapter only notifies the adapter
     * about this same list.
     */
    List<DoctorOrderBean.DataBeanX.DataBean> dataList=new ArrayList<>();

    @Override
    public void initView() {
       ButterKnife.bind(this);
        initToolBar(toolBar,true,"我的问诊",true);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Fetches the first page; the tag string selects the matching case in loadNetResult.
        requestNetGet(Httpurl.Inquiry.DoctorOrderList+page,"DoctorOrderList");
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets the footer's no-more state so load more works again after a refresh.
                mRecyclerview.setNoMore(false);
                isLoadMore=false;
                page=1;
                requestNetGet(Httpurl.Inquiry.DoctorOrderList+page,"DoctorOrderList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // Fetches only while pages remain; otherwise it stops the spinner and shows the
                // no-more hint.
                if(page<last_page){
                    page++;
                    requestNetGet(Httpurl.Inquiry.DoctorOrderList+page,"DoctorOrderList");
                }else{
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    /**
     * Decides whether a reply appends to or replaces dataList and which spinner to stop; the
     * listener sets it before each request.
     */
    private  boolean isLoadMore=false;
    @Override
    public void loadNetResult(String tag, String cacheKey, String responseJson, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseJson, call, response, e);
        switch (tag){
            case "DoctorOrderList":
                //我的问诊列表
                if(responseJson!=null){
                    // Parsing runs only for a non-null body; a null body is handled by the
                    // branches at the end.
                    DoctorOrderBean orderBean=gson.fromJson(responseJson,DoctorOrderBean.class);
                    if(orderBean.getCode()==200){
                        // last_page is updated from every successful reply, including an empty
                        // one.
                        last_page=orderBean.getData().getLast_page();
                        List<DoctorOrderBean.DataBeanX.DataBean> dataBeans=orderBean.getData().getData();
                        if(dataBeans!=null&&dataBeans.size()>0){
                            llNone.setVisibility(View.GONE);
                            if(isLoadMore){
                                dataList.addAll(dataBeans);
                                mRecyclerview.loadMoreComplete();
                            }else{
                                dataList.clear();
                                dataList.addAll(dataBeans);
                                mRecyclerview.refreshComplete();
                            }
                        }else {
                            // An empty load-more page keeps what is already listed, while an empty
                            // refresh clears the list and shows the empty view.
                            if(isLoadMore){
                                mRecyclerview.loadMoreComplete();
                            }else{
                                dataList.clear();
                                llNone.setVisibility(View.VISIBLE);
                                mRecyclerview.refreshComplete();
                            }
                        }
                    }else{
                        // Any error code except 420 has its message shown through
                        // Utils.getErrorMsg; in both cases the empty view is shown.
                        if(orderBean.getCode()!=420){
                            Utils.getErrorMsg(responseJson);
                        }
                        llNone.setVisibility(View.VISIBLE);
                        mRecyclerview.refreshComplete();
                    }
                    // Runs after every parsed reply, successful or not, so the list shows the
                    // latest dataList.
                    setAdapter();
                }else if(isLoadMore){
                    // Undoes the page++ from onLoadMore so the same page is requested again on the
                    // next load more.
                    page--;
                    mRecyclerview.loadMoreComplete();
                }else{
                    mRecyclerview.refreshComplete();
                }
                break;
        }
    }

    private  InquisitionAdapter inquisitionAdapter;
    /**
     * Creates and attaches the adapter once; later calls only notify it, which relies on dataList
     * staying the same list object.
     */
    private  void setAdapter(){
        if(inquisitionAdapter==null){
            inquisitionAdapter=new InquisitionAdapter(this,dataList);
            mRecyclerview.setAdapter(inquisitionAdapter);
        }else {
            inquisitionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes each time the screen resumes, which restarts the list from page 1 through
        // onRefresh.
        mRecyclerview.refresh();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base back handling.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_inquisition;
    }
}
