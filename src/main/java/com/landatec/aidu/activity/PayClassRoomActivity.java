/*
 * Shows one course's details and chapter list, and runs the flow for buying it with coins.
 * initData requests the course by its id extra, and loadNetResult dispatches each response by its
 * tag to fill the header, price bar and chapter adapter. The buy button fetches the user's coin
 * balance. If the balance covers the price, BuyCourseActivity opens; otherwise coin packages are
 * fetched into a popup, the chosen package becomes an order, and the order is paid through BCPay
 * with bcCallback reporting the outcome. A purchase event arriving over EventBus hides the buy
 * bar, and tapping a chapter saves local progress and opens the player.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;
import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.CourseDetailCallBack;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CourseDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CoinsListBean;
import com.landatec.aidu.bean.CoinsOrderBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.constant.ActivityRequestCode;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ImmersiveStatusBar;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.BuyCoinsPopwindow;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CourseDetailCallBack lets the chapter adapter report taps through getposition.
 */
public class PayClassRoomActivity extends BaseTransparentActivity implements CourseDetailCallBack {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.tv_class_msg)
    TextView tvClassMsg;
    @Bind(R.id.tv_schedule)
    TextView tvSchedule;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.buy_button)
    TextView buyButton;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_introduce)
    ExpandableTextView tvIntroduce;
    private String courseId;
    /**
     * Maps a course id to the 1-based number of the chapter last opened; it is loaded from SPUtils
     * in initData and written back on each chapter tap.
     */
    private Map<String, Integer> durationRecordMap;
    /**
     * Starts empty so chapters.size() works before the detail response replaces the list.
     */
    private List<CourseDetailBean.DataBean.ChaptersBean> chapters = new ArrayList<>();
    private CourseDetailAdapter courseDetailAdapter;
    private CourseDetailBean.DataBean.CourseBean data;
    /**
     * This is the server's course id, sent to BuyCourseActivity and to the buy analytics event.
     */
    private int payid;
    private String userId;
    /**
     * 0 means not bought; setCourseData sets it from the response, and getBuyVideoState changes it
     * to 1.
     */
    private int isPurchased;
    /**
     * Holds the coin balance from the latest getUserInfo response and is handed to the coin popup.
     */
    private int coins;
    private BuyCoinsPopwindow buyCoinsPopwindow;
    private List<CoinsListBean.DataBean> coinsList;
    /**
     * Set by the popup's goBuy before the order request; setPayment maps 1 to the WeChat app
     * channel and 2 to the Alipay app channel.
     */
    private int payType = 0;//支付方式
    private BCCallback bcCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int getLayoutResId() {
        // Makes the status bar transparent as a side effect before returning the layout.
        ImmersiveStatusBar.setStatusBarTransparent(this);
        return R.layout.activity_free_class_room;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registering lets getBuyVideoState receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        BCPay.initWechatPay(this, "YOUR_WECHAT_APP_ID");//微信初始化
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "id" extra falls back to "0", but the extras bundle itself must be present.
        courseId = getIntent().getExtras().getString("id", "0");
        durationRecordMap = SPUtils.getDurationRecordMap(this);
        //获取当前课程详情
        requestNetGet(Httpurl.TEACHAPI.CoursesDetail + courseId, "CoursesDetail");
    }

    @Override
    public void initListener() {
        bcCallback = new BCCallback() {
            public void done(final BCResult bcResult) {
                final BCPayResult bcPayResult = (BCPayResult) bcResult;
                // The result is handled on the UI thread because it dismisses the popup and shows
                // toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String result = bcPayResult.getResult();
                        switch (result) {
                            case "SUCCESS":
                                if (buyCoinsPopwindow != null) {
                                    buyCoinsPopwindow.dismiss();
                                }
                                ToastUtil.show(PayClassRoomActivity.this, "支付成功");
                                break;
                            case "FAIL": //支付失败，原因在于获得的pay_result的err_msg字段
                                ToastUtil.show(PayClassRoomActivity.this, "支付失败");
                                String errMsg = bcPayResult.getErrMsg();
                                break;
                            case "CANCEL": //取消支付
                                ToastUtil.show(PayClassRoomActivity.this, "支付取消");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

        };
    }

    @Override
    public void loadNetResult(String TAG, String url, String result, Call call, Response response, Exception e) {
        // The base class sees every response first, then the tag chooses the handler; each case
        // ignores a null result.
        super.loadNetResult(TAG, url, result, call, response, e);
        switch (TAG) {
            case "CoursesDetail":
                if (result != null) {
                    CourseDetailBean courseDetailBean = gson.fromJson(result, CourseDetailBean.class);
                    if (courseDetailBean.getCode() == 200) {
                        // data and chapters must be assigned before setCourseData, which reads
                        // both.
                        data = courseDetailBean.getData().getCourse();
                        chapters = courseDetailBean.getData().getChapters();
                        setCourseData();
                        Glide.with(this).load(courseDetailBean.getData().getCourse().getLogo_url()).into(imgCover);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                    // Runs even on a non-200 code, so the adapter then shows whatever chapters
                    // held before, which starts as an empty list.
                    setAdapter();
                }
                break;
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo.getCode() != 200) {
                        Utils.getErrorMsg(result);
                        break;
                    }
                    coins = userInfo.getData().getUser().getCoins();
                    // For example, a price of 30 with 50 coins opens BuyCourseActivity with price
                    // "30", coins "50" and the course id; with 20 coins the package list is
                    // requested instead.
                    if (coins >= data.getPrice()) {//学币够直接购买
                        Bundle bundle = new Bundle();
                        bundle.putString("price", String.valueOf(data.getPrice()));
                        bundle.putString("coins", String.valueOf(coins));
                        bundle.putString("id", String.valueOf(payid));
                        ActivityUtils.startActivityForResult(this, BuyCourseActivity.class, ActivityRequestCode.PayClassActivity, bundle);
                    } else {
                        //去充值
                        requestNetGet(Httpurl.PAYAPI.CoinsList, "CoinsList");
                    }
                }
                break;
            case "CoinsList":
                if (result != null) {
                    CoinsListBean coinsListBean = gson.fromJson(result, CoinsListBean.class);
                    // On a non-200 code no popup appears.
                    if (coinsListBean.getCode() == 200) {
                        coinsList = coinsListBean.getData();
                        showBuyCoinsPopwindow(coins, coinsList);
                    }
                }
                break;
            case "CreateCoinsOrder":
                if (result != null) {
                    CoinsOrderBean coinsOrderBean = gson.fromJson(result, CoinsOrderBean.class);
                    if (coinsOrderBean.getCode() == 200) {
                        setPayment(coinsOrderBean);
                    }
                }
                break;
        }
    }

    private void setCourseData() {
        // For example, a stored value of 3 with 10 chapters shows "进度：3/10" with the 3 in blue; a
        // course with no entry shows 0.
        if (durationRecordMap.get(String.valueOf(courseId)) != null) {
            String progressStr = "进度：" + "<font color='#589FFF'>" + String.valueOf(durationRecordMap.get(String.valueOf(courseId))) + "</font>" + "/" + chapters.size();
            tvSchedule.setText(Html.fromHtml(progressStr));
        } else {
            String progressStr = "进度：" + "<font color='#589FFF'>" + "0" + "</font>" + "/" + chapters.size();
            tvSchedule.setText(Html.fromHtml(progressStr));
        }
        tvTitle.setText(data.getTitle());
        tvIntroduce.setText(Html.fromHtml(data.getSummary()));
        // Renders, for example, "共12集  340人学习" from 12 chapters and 340 sales.
        tvClassMsg.setText("共" + String.valueOf(data.getChapters()) + "集  " + String.valueOf(data.getSales()) + "人学习");
        tvPrice.setText(String.valueOf(data.getPrice()));
        payid = data.getId();
        // The user id is cached here for the getUserInfo request that the buy button sends.
        userId = (String) SPUtils.getParam(this, "userId", "");
        isPurchased = data.getIsPurchased();//0:未购买     1:已购买
        // The buy bar shows only for an unbought course priced above zero, so free or owned
        // courses hide it.
        if (isPurchased == 0 && data.getPrice() > 0) {
            //未购买 && 此课程价值大于0
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    private void setPayment(CoinsOrderBean coinsOrderBean) {
        BCPay.PayParams payParams = new BCPay.PayParams();
        if (payType == 1) {
            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
        } else if (payType == 2) {
            payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
        }
        payParams.billTitle = coinsOrderBean.getData().getTitle();
        // Fee, bill number and buyer all come from the order the server created, not from local
        // values.
        payParams.billTotalFee = coinsOrderBean.getData().getPrice();
        payParams.billNum = coinsOrderBean.getData().getOut_trade_no();
        payParams.buyerId = coinsOrderBean.getData().getUser_id();
        // The call is asynchronous, and the outcome arrives in bcCallback.
        BCPay.getInstance(this).reqPaymentAsync(payParams, bcCallback);
    }

    private void setAdapter() {
        // The first call sets the layout manager, creates the adapter and registers this activity
        // for chapter taps; later calls only swap in the new chapter list.
        if (courseDetailAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            courseDetailAdapter = new CourseDetailAdapter(this);
            mRecyclerview.setAdapter(courseDetailAdapter);
            courseDetailAdapter.setData(chapters);
            courseDetailAdapter.setItemClickCallBack(this);
        } else {
            courseDetailAdapter.setData(chapters);
        }
    }

    private void showBuyCoinsPopwindow(int coins, List<CoinsListBean.DataBean> coinsList) {
        // A fresh popup is built each time and replaces the field, so bcCallback dismisses the
        // most recent one.
        buyCoinsPopwindow = new BuyCoinsPopwindow(this);
        buyCoinsPopwindow.setData(coins, coinsList, new BuyCoinsPopwindow.ButtonClickCallback() {
            @Override
            public void goBuy(int position, int type) {
                // Stored before the order request so setPayment can read the chosen channel when
                // the CreateCoinsOrder response arrives.
                payType = type;
                String userId = (String) SPUtils.getParam(PayClassRoomActivity.this, "userId", "");
                // The shared params map is cleared first so entries from an earlier post are not
                // sent with this order.
                params.clear();
                // position indexes the same package list that was passed to the popup.
                params.put("card_id", String.valueOf(PayClassRoomActivity.this.coinsList.get(position).getId()));
                params.put("user_id", userId);
                params.put("pay_type", String.valueOf(type));
                requestNetPost(Httpurl.PAYAPI.CreateCoinsOrder, params, "CreateCoinsOrder");
            }
        });
        // The popup is centred over the rl_course view.
        buyCoinsPopwindow.showAtLocation((View) findViewById(R.id.rl_course), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getposition(int position) {
        // Chapters stay locked while the course is unbought and not free; a course with price 0
        // always opens.
        if (isPurchased == 0 && data.getPrice() != 0) {
            ToastUtil.show(this, "您还未购买此课程,请先购买~");
        } else {
            clickPosition = position;
            // Progress is 1-based and overwritten, not kept at the maximum: tapping position 2 of
            // 10 stores 3 and shows "3/10", even after chapter 7 was opened earlier.
            int progressIndex = position + 1;
            String progressStr = "进度：" + "<font color='#589FFF'>" + progressIndex + "</font>" + "/" + chapters.size();
            tvSchedule.setText(Html.fromHtml(progressStr));
            durationRecordMap.put(String.valueOf(courseId), progressIndex);
            SPUtils.putDurationRecordMap(this, durationRecordMap);
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseBean", chapters.get(position));
            // Only free courses pass their share URL to the player; paid courses pass an empty
            // string.
            if (data.getPrice() == 0) {
                bundle.putString("shareUrl", data.getShare_url());
            } else {
                bundle.putString("shareUrl", "");
            }
            ActivityUtils.jumpToActivity(this, PlayCourseActivity.class, bundle);
        }
    }

    /**
     * 接受课程购买事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyVideoState(CollectionStateChange stateChange) {
        // Only the "video" event type counts as a purchase; any other type is ignored.
        if (stateChange.getType().equals("video")) {
            isPurchased = 1;
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Index of the last chapter opened, or -1 before any tap.
     */
    int clickPosition = -1;
    boolean isExpandDescripe = false;

    /**
     * These ids match the click listeners that the ViewBinder attaches.
     */
    @OnClick({R.id.img_back, R.id.tv_introduce, R.id.buy_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.buy_button:
                // Tapping when the course is already bought does nothing.
                if (isPurchased == 0) {
                    //未购买
                    Utils.MobEventValue(this, "event_course_buy", "courseId", String.valueOf(payid));
                    // The coin balance in the response decides between buying directly and topping
                    // up coins.
                    requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo");
                }
                break;
        }
    }
}
