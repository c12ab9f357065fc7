/*
 * Shows the paged article list of one zone and sells access to that zone. initData asks for the
 * zone detail first. Its reply decides whether the price label shows and whether item taps open
 * the buy dialog, and only then is page 1 of the articles requested. Every reply comes back
 * through loadNetResult keyed by its tag, so each tag passed to requestNetGet must match a case
 * there. A buy choice requests an order whose reply starts payment, and EventBus events for a
 * payment result or a membership purchase clear the buy state.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PrefectureListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.DieArticleList;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.bean.ZoneDetailBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.BuyMemberDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrefectureListActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Intent extras read in initView and used again in initData, so initView has to run before
     * initData.
     */
    private Bundle extras;
    private String title;
    /**
     * Decides in loadNetResult whether a page reply is appended or replaces the rows. It starts
     * true, so the first page requested after zoneDetail is appended to the empty list and closed
     * with loadMoreComplete.
     */
    private boolean isLoadMore = true;
    /**
     * Page last requested. onLoadMore only advances it while it is below last_page, which stays 0
     * until the first article reply arrives.
     */
    private int page = 1;
    private int last_page;
    private int zoneId;
    /**
     * Rows shown by the adapter and read by position on item clicks. They are changed in place and
     * then redrawn through notifyDataSetChanged in setAdapter.
     */
    List<DieArticleList.DataBeanX.DataBean> dataList = new ArrayList<>();
    private PrefectureListAdapter prefectureListAdapter;
    /**
     * Price taken from the extras. A value of 0 or less never shows the price label.
     */
    private int price;
    private int buyPayMent = 1;  //默认微信支付
    private LoadingDailog loadingDailog;
    /**
     * Kept after the zoneDetail reply so the payment and membership events can mark the zone as
     * purchased.
     */
    private ZoneDetailBean zoneDetailBean;
    /**
     * True while the zone costs money and is not bought. It sends item taps to the buy dialog
     * instead of the article page.
     */
    private boolean isNeedBuy = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_prefecture_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        extras = getIntent().getExtras();
        title = extras.getString("title");
        initToolBar(toolBar, true, title, true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this)); // 布局管理器。
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        initLoadingDialog();
    }

    /**
     * Built once and reused. It is shown when an order reply arrives and dismissed when a payment
     * result event arrives.
     */
    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在支付...")
                    .setCancelable(true)
                    .setCancelOutside(false).create();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        price = extras.getInt("price");
        extras.getInt("category_id");
        zoneId = extras.getInt("zone_id");
        // Only the zone detail is requested here. Its reply in loadNetResult sets the buy state
        // and then asks for the first article page.
        requestNetGet(Httpurl.Nutrition.zoneDetail + zoneId, "zoneDetail");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh goes back to page 1 and clears the no-more footer so load-more
                // works again. With isLoadMore false, the reply replaces the rows.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.Nutrition.dietArticle + "?zone_id=" + zoneId + "&page=" + page, "dietArticle");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, pages 2 and 3 are fetched in turn. At page 3 no
                // request is sent and the footer switches to its no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Nutrition.dietArticle + "?zone_id=" + zoneId + "&page=" + page, "dietArticle");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "createDieOrder":
                if (json != null) {
                    // The dialog stays up until getPayResult dismisses it. buyPayMent was set when
                    // the user picked a payment in the buy dialog, and it tells PayUtils which
                    // payment to start with this order reply.
                    loadingDailog.show();
                    PayUtils.setPayBean(this, buyPayMent, json);
                }
                break;
            case "dietArticle":
                if (json != null) {
                    DieArticleList dieArticleList = gson.fromJson(json, DieArticleList.class);
                    if (dieArticleList.getCode() == 200) {
                        last_page = dieArticleList.getData().getLast_page();
                        List<DieArticleList.DataBeanX.DataBean> data = dieArticleList.getData().getData();
                        // Load-more appends the new page to the rows, while a refresh clears them
                        // first.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                    // The first article reply creates the adapter, and later replies only redraw
                    // it.
                    setAdapter();
                }
                break;
            case "zoneDetail":
                if (json != null) {
                    zoneDetailBean = gson.fromJson(json, ZoneDetailBean.class);
                    if (zoneDetailBean.getCode() == 200) {
                        // Example: price 30 on a zone not yet bought shows "¥30（VIP免费看）" and makes
                        // taps need a purchase. A price of 0, or a zone already bought, hides the
                        // label and lets taps through.
                        if (price > 0 && !zoneDetailBean.getData().getData().isIsPurchased()) {
                            tvPrice.setText("¥" + price + "（VIP免费看）");
                            tvPrice.setVisibility(View.VISIBLE);
                            isNeedBuy = true;
                        } else {
                            tvPrice.setVisibility(View.GONE);
                            isNeedBuy = false;
                        }
                        // On first load page is still 1, so this is the first page of articles.
                        requestNetGet(Httpurl.Nutrition.dietArticle + "?zone_id=" + zoneId + "&page=" + page, "dietArticle");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        if (prefectureListAdapter == null) {
            prefectureListAdapter = new PrefectureListAdapter(this, dataList);
            prefectureListAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Taps do nothing unless LoginUtils.isNotNeedLogin passes.
                    if (LoginUtils.isNotNeedLogin(PrefectureListActivity.this)) {
                        if (isNeedBuy) {
                            showBuyDialog();
                        } else {
                            // Reports the tapped article's id and title, then opens the detail
                            // page with that id.
                            Map<String, String> eventMap = new HashMap<>();
                            eventMap.put("source_id", String.valueOf(dataList.get(position).getId()));
                            eventMap.put("source_title", dataList.get(position).getTitle());
                            Utils.MobEventValue(PrefectureListActivity.this, "detail_diet_article", eventMap);
                            Bundle bundle = new Bundle();
                            bundle.putInt("dieArticleId", dataList.get(position).getId());
                            ActivityUtils.jumpToActivity(PrefectureListActivity.this, DieArticleDetailsActivity.class, bundle);
                        }

                    }
                }
            });
            mRecyclerview.setAdapter(prefectureListAdapter);
        } else {
            prefectureListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * A tap on the price label goes through the same login check, records a statistic with the
     * zone title, and opens the buy dialog.
     */
    @OnClick(R.id.tv_price)
    public void onViewClicked() {
        if (LoginUtils.isNotNeedLogin(this)) {
            DataStatisticsUtils.reportEvent(this, "e_nutritious_article_pay", "attr", title);
            showBuyDialog();
        }
    }

    /**
     * A new dialog is built on each call. The pay callback stores the chosen payment for the later
     * order reply. For "zq" it requests an order for the whole zone, for "hy" it opens the
     * membership page, and for any other code it only sends the statistic.
     */
    private void showBuyDialog() {
        BuyMemberDialog dialog = new BuyMemberDialog(this);
        dialog.setType(false, price, "购买" + title);
        dialog.setBuyMemberListener(new BuyMemberDialog.BuyMemberCallBack() {
            @Override
            public void pay(int payment, String memberCode) {
                buyPayMent = payment;
                Map<String, String> eventMap = new HashMap<>();
                String phone = (String) SPUtils.getParam(PrefectureListActivity.this, "phone", "");
                if (memberCode.equals("zq")) {   //单购

                    //1： 微信  2： 支付宝
                    if (payment == 1) {
                        // Any payment value other than 1 orders with pay_type=ali.
                        requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=zone&source_id=" + zoneId + "&pay_type=weixin", "createDieOrder");
                    } else {
                        requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=zone&source_id=" + zoneId + "&pay_type=ali", "createDieOrder");
                    }
                    eventMap.put("attr", "0");
                } else if (memberCode.equals("hy")) {  //会员
                    eventMap.put("attr", "1");
                    ActivityUtils.jumpToActivity(PrefectureListActivity.this, MemberRightActivity.class, null);

                }
                eventMap.put("phone", phone);
                // The statistic carries attr 0 or 1 and the stored phone, or an empty string when
                // none is stored.
                DataStatisticsUtils.reportEvent(PrefectureListActivity.this, "e_nutritious_article_pay_select", eventMap);
            }
        });
        dialog.show();
    }

    /**
     * Only "buyVip" events act here, and other tags are ignored. The zone is unlocked the same way
     * as after a successful payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVip(EventBean eventBean) {
        if (eventBean.getTag().equals("buyVip")) {
            tvPrice.setVisibility(View.GONE);
            isNeedBuy = false;
            zoneDetailBean.getData().getData().setIsPurchased(true);
        }
    }

    /**
     * The loading dialog is dismissed for every result. Only SUCCESS unlocks the zone, and results
     * other than the three named leave the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        loadingDailog.dismiss();
        switch (wxPayResult.getResult()) {
            case "SUCCESS":
                ToastUtil.show(this, "支付成功");
                tvPrice.setVisibility(View.GONE);
                isNeedBuy = false;
                zoneDetailBean.getData().getData().setIsPurchased(true);
                break;
            case "FAIL":
                wxPayResult.getErrMsg();
                ToastUtil.show(this, "支付失败");
                break;
            case "CANCEL":
                ToastUtil.show(this, "支付取消");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView so the finished activity receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
