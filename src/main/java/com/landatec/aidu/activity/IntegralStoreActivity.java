/*
 * Shows the points store: a header with the user's current credits and a two-column staggered grid
 * of goods loaded page by page. Loading is chained: initData asks for the user centre data first,
 * and only a successful reply sets the credits text and triggers the first goods request. If that
 * call fails, the list stays empty. Goods replies replace or extend dataList, and the adapter is
 * created once over that list with the credits known at that moment. The toolbar's action button
 * opens the exchange record screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.IntegralGoodsAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GoodsListBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分商城
 */
public class IntegralStoreActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_store_integral)
    TextView tvStoreIntegral;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * Read from the user centre reply. The adapter gets this value only when it is first created,
     * so a later change here does not reach an existing adapter.
     */
    private int credits;
    /**
     * Starts at 1 so that a load-more before any goods reply reports no more instead of asking for
     * page 2.
     */
    private int last_page = 1;
    List<GoodsListBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
    int page = 1;
    boolean isLoadMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_store;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "积分商城", "兑换记录");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.USERAPI.userCenter, "getUserInfo",false);
        // Two columns in a vertical staggered grid. Pull-to-refresh is turned off below, so the
        // user cannot pull to refresh and, after the first page, the list grows through load-more.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了~");
    }

    private void getData(){
        // The page number goes in a query parameter; for example, page 2 gives goodsList +
        // "?page=2".
        requestNetGet(Httpurl.integral.goodsList + "?page=" + page, "goodsList");
    }
    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with page 1 and last_page 3, two load-more calls fetch pages 2 and 3. A
                // third call finds 3 < 3 false and shows the no-more footer.
                if (page < last_page) {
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
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        switch (tag) {
            case "goodsList":
                if (body != null) {
                    GoodsListBean goodsListBean = gson.fromJson(body, GoodsListBean.class);
                    if (goodsListBean.getCode() == 200) {
                        // The page count sits beside the item list: data.data holds last_page, and
                        // data.data.data holds the items.
                        last_page = goodsListBean.getData().getData().getLast_page();
                        List<GoodsListBean.DataBeanXX.DataBeanX.DataBean> data = goodsListBean.getData().getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(body);
                        if (isLoadMore) {
                            // Rolls back the page raised in onLoadMore, so the next attempt asks
                            // for the same page again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        }
                    }
                    // Runs even for a non-200 code. Credits are already known by then, because
                    // goods are only requested after the user centre reply.
                    setAdapter();
                } else if (isLoadMore) {
                    // A null body on load-more also rolls back the page. On a first load, nothing
                    // is reset.
                    page--;
                    mRecyclerview.loadMoreComplete();
                }
                break;
            case "getUserInfo":
                if(body!=null){
                    UserCenterBean userCenterBean = gson.fromJson(body,UserCenterBean.class);
                    if(userCenterBean.getCode()==200){
                        credits = userCenterBean.getData().getUser().getUser_data().getCredits();
                        tvStoreIntegral.setText(String.valueOf(credits));
                        // The goods list is requested only here, after credits are known, so the
                        // adapter built on the first goods reply receives the right credits value.
                        getData();
                    }else{
                        Utils.getErrorMsg(body);
                    }
                }
                break;
        }

    }

    private void setAdapter() {
        if(integralGoodsAdapter==null){
            integralGoodsAdapter = new IntegralGoodsAdapter(this,dataList,credits);
            mRecyclerview.setAdapter(integralGoodsAdapter);
        }else{
            integralGoodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Opens the exchange record screen with no extras.
        ActivityUtils.jumpToActivity(this, CreditsExchangeRecordActivity.class, null);
    }
}
