/*
 * Lists the user's orders page by page in a pull-to-refresh list and opens an order's detail
 * screen on a tap. requestList fetches the current page under the tag orderList. loadNetResult
 * then replaces or appends dataList according to isLoadMore and updates the adapter. Tapping an
 * item first fetches the linked question by the item's source id, and the detail screen opens only
 * when that question has no answers. The screen registers with EventBus in initView, unregisters
 * in onDestroy, and refreshes the list when a cancelOrder event arrives.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyOrderAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MyOrderBean;
import com.landatec.aidu.bean.QuestionDetailBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseTransparentActivity {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_attention_none)
    LinearLayout llAttentionNone;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private MyOrderAdapter myOrderAdapter;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"我的订单",true);
        // Registered here and unregistered in onDestroy; refreshList receives events only between
        // those two calls.
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The first page is requested here, since initData is left empty.
        requestList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore=false;
                page=1;
               requestList();
                // Turns load more back on after a previous last page switched it off.
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // last_page starts at 0 and is set only by a non-empty reply, so until one
                // arrives, load more reports no more (1 < 0 is false).
                if(page< last_page){
                    page++;
                    requestList();
                }else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    /**
     * Page appended to the orderList URL; reset to 1 on refresh and advanced by one on each
     * allowed load more.
     */
    int page=1;
    /**
     * Tells loadNetResult whether to append or replace, and which spinner to stop.
     */
    private  boolean isLoadMore=false;
    private void requestList() {
        // The tag sends the reply to the orderList case in loadNetResult.
        requestNetGet(Httpurl.Question.orderList+page,"orderList",true);
    }
    private int last_page;
    List<MyOrderBean.DataBeanX.DataBean> dataList=new ArrayList<>();
    @Override
    public void loadNetResult(String tag, String cacheKey, String responseJson, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseJson, call, response, e);
        switch (tag){
            case "orderList":
                if(responseJson!=null){
                    MyOrderBean bean=gson.fromJson(responseJson,MyOrderBean.class);
                    if(bean.getCode()==200){
                        if(bean.getData().getData()!=null&&bean.getData().getData().size()>0){
                            mRecyclerview.setVisibility(View.VISIBLE);
                            llAttentionNone.setVisibility(View.GONE);
                            // Updated only here, so an empty page leaves last_page at its previous
                            // value.
                            last_page=bean.getData().getLast_page();
                            if(isLoadMore){
                                dataList.addAll(bean.getData().getData());
                                mRecyclerview.loadMoreComplete();
                            }else{
                                dataList.clear();
                                dataList.addAll(bean.getData().getData());
                                mRecyclerview.refreshComplete();
                            }
                        }else{
                            // An empty refresh result hides the list and shows the empty view; an
                            // empty load-more page keeps the loaded list. setAdapter still runs
                            // afterwards.
                            if(isLoadMore){
                                mRecyclerview.loadMoreComplete();
                            }else{
                                mRecyclerview.refreshComplete();
                                mRecyclerview.setVisibility(View.GONE);
                                llAttentionNone.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every successful reply, including empty ones, so the adapter
                        // and its click listener exist after the first reply even when there are
                        // no orders.
                        setAdapter();
                    }else{
                        // On an error code, only the matching spinner is stopped and the list
                        // keeps its current contents.
                        if(isLoadMore){
                            mRecyclerview.loadMoreComplete();
                        }else{
                            mRecyclerview.refreshComplete();
                        }
                        Utils.getErrorMsg(responseJson);
                    }
                }
                break;
            // Reply to the lookup started by an item tap; clickPosition gives the order that was
            // tapped.
            case "questionDetail":
                if(responseJson!=null){
                    QuestionDetailBean detailBean = gson.fromJson(responseJson, QuestionDetailBean.class);
                    if(detailBean.getCode() == 200){
                        List<QuestionDetailBean.DataBeanX.AnswersBean.DataBean> answers = detailBean.getData().getAnswers().getData();
                        // Only a question whose answers list is null or empty leads to
                        // OrderDetailActivity; otherwise nothing opens.
                        if(answers == null || answers.size() == 0) {
                            Bundle bundle = new Bundle();
                            // The tapped order itself is passed to the detail screen as a
                            // serializable extra under the key dataBean.
                            bundle.putSerializable("dataBean", dataList.get(clickPosition));
                            ActivityUtils.jumpToActivity(this, OrderDetailActivity.class, bundle);
                        }
                    }else{
                        Utils.getErrorMsg(responseJson);
                    }
                }
                break;
        }
    }

    /**
     * Creates the adapter and its click listener once; later calls only notify it, so dataList
     * must stay the same list object.
     */
    private void setAdapter() {
        if(myOrderAdapter==null){
            myOrderAdapter=new MyOrderAdapter(this,dataList);
            mRecyclerview.setAdapter(myOrderAdapter);
            myOrderAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Stored before the request so the questionDetail reply can find the tapped
                    // order again.
                    clickPosition = position;
                    requestNetGet(Httpurl.Question.questionDetail + dataList.get(position).getSource_id(), "questionDetail");
                }
            });
        }else {
            myOrderAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Index into dataList of the last tapped order; 0 until an item is tapped.
     */
    int clickPosition = 0;

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Receives every EventBean posted on the default bus; only the cancelOrder tag reloads the
     * list, through refresh and onRefresh.
     */
    @Subscribe
    public void refreshList(EventBean eventBean){
        if(eventBean.getTag().equals("cancelOrder")){
            mRecyclerview.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order;
    }
}
