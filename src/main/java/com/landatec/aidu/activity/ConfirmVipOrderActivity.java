/*
 * Shows the confirm-order screen for a vip purchase, sends the order request for the chosen pay
 * type, hands the reply to PayUtils and then waits for a payment result on the EventBus. initData
 * chooses between two modes from the "isOrderList" extra. An existing order is loaded by id and
 * shows a countdown to its expiry. A new purchase hides the countdown and shows a fixed price.
 * Clicks on the two pay rows set payType, the pay button sends a request, and loadNetResult
 * handles each reply by its tag. The timer and the EventBus registration are released in
 * onDestroy.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CreateDieOrderBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmVipOrderActivity extends BaseTransparentActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_detection_cover)
    RoundImageView imgDetectionCover;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @BindView(R.id.tv_simple_price)
    TextView tvSimplePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_he)
    TextView tvHe;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.icon_wx)
    ImageView iconWx;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.icon_zfb)
    ImageView iconZfb;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * The order loaded in order-list mode. It stays null until a createDieOrder reply that carries
     * data arrives, and until then the pay button does nothing in that mode.
     */
    private CreateDieOrderBean.DataBean data;
    /**
     * Read once in initData. It decides whether an existing order is shown and refreshed, or a new
     * vip order is created.
     */
    private boolean isOrderList;
    /**
     * 1 selects the weixin row and 2 the ali row. It starts at 1, so pressing pay without touching
     * a row sends a weixin request.
     */
    int payType = 1;
    /** The payType in effect when the last vip order request was sent. */
    private int orderPayType = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_vip_order;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "确认订单", true);
        // Registration lets getPayResult receive WxPayResult events. onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity must be started with extras, because getExtras() is dereferenced directly.
        isOrderList = getIntent().getExtras().getBoolean("isOrderList", false);
        if (isOrderList) {
            int id = getIntent().getExtras().getInt("id");
            // The id is appended straight to the URL, and the reply comes back under the
            // "createDieOrder" tag.
            requestNetGet(Httpurl.Inquiry.AskOrderDetail + id, "createDieOrder");
        } else {
            // A new purchase has no expiry time, so the countdown row is hidden and no timer is
            // started.
            tvTime.setVisibility(View.GONE);
            tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>\u00A5 198</font>"));

        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_zfb:
                checkboxWx.setChecked(false);
                checkboxZfb.setChecked(true);
                payType = 2;
                break;
            case R.id.tv_pay:
                // The event is reported before any branch, using the stored phone or "" when none
                // is saved. It is therefore counted even when no request follows.
                DataStatisticsUtils.reportEvent(this, "e_membership_open_pay", "phone", (String) SPUtils.getParam(this, "phone", ""));

                // Only order-list mode with weixin refreshes the loaded order. Order-list mode
                // with ali falls through to the last branch and creates a new vip order with
                // pay_type=ali.
                if (isOrderList && payType == 1) {
                    if (data == null) {
                        break;
                    }
                    requestNetGet(Httpurl.Question.RefreshOrder + data.getId() + "?pay_type=weixin", "RefreshOrder");
                } else if (payType == 1) {
                    orderPayType = 1;
                    requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=vip&pay_type=weixin", "vipOrder");
                } else {
                    orderPayType = 2;
                    requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=vip&pay_type=ali", "vipOrder");
                }

                break;
        }
    }

    @Override
    public void loadNetResult(String url, String resultTag, String content, Call call, Response response, Exception e) {
        super.loadNetResult(url, resultTag, content, call, response, e);
        // The cases match the tags passed to requestNetGet, so each reply is told apart by the tag
        // it was sent with.
        switch (url) {
            case "createDieOrder":
                if (content != null) {
                    CreateDieOrderBean gsonBean = gson.fromJson(content, CreateDieOrderBean.class);
                    // On code 200 the title is also filled in. On any other code, data is still
                    // taken when present, but the title is left unchanged.
                    if (gsonBean.getCode() == 200) {
                        data = gsonBean.getData();
                        setshowMessage();
                        tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>\u00A5 " + 198 + "</font>"));
                        tvTitle.setText(data.getTitle());
                    } else {
                        data = gsonBean.getData();
                        if (data != null) {
                            setshowMessage();
                        }
                        tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>\u00A5 " + 198 + "</font>"));
                    }
                }
                break;
            case "RefreshOrder":
                if (content != null) {
                    // The type is fixed at 1 because a RefreshOrder request is only sent when
                    // payType is 1.
                    PayUtils.setPayBean(this, 1, content);
                }

                break;
            case "vipOrder":
                if (content != null) {
                    // The type in effect when the request was sent is used, so switching rows
                    // while the request is pending does not change it.
                    PayUtils.setPayBean(this, orderPayType, content);
                }
                break;
        }
    }

    private void setshowMessage() {
        // The pattern must match the server's expired_at text exactly, or parsing fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date to = null;
        try {
            date = formatter.parse(data.getExpired_at()); // 结束日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
        to = new Date();
        long diff = 0;
        // A future expiry starts the countdown for the remaining milliseconds. For example, an
        // expiry 10 minutes ahead gives a diff of 600,000. A past expiry only changes the label,
        // and the pay button stays visible.
        if (to.before(date)) {
            diff = date.getTime() - to.getTime();
            setTimer(diff);
        } else {
            tvTime.setText("取消");
        }
    }

    private void setTimer(long millis) {
        // The timer ticks once per 1000 ms for the whole remaining span.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are ignored once the activity is finishing, so no text is set on a closing
                // screen.
                if (!isFinishing()) {
                    // Hours are removed first so minute and second are remainders. For example,
                    // 3,725,000 ms gives hour 1, minute 2, second 5, and only "02" and "05" are
                    // shown.
                    long hour = millisUntilFinished / (1000 * 60 * 60);  //单位时
                    long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);   //取余的分钟
                    long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;   //取余的秒
                    tvTime.setText("待支付" + "\n" + "剩余"
                            + String.format(" %02d", minute) + "分钟" +
                            String.format(" %02d", second) + "秒自动关闭");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the pay button is hidden. The label depends on order_status
                // "0", "1" or "2", and any other value keeps the text from the last tick.
                tvPay.setVisibility(View.GONE);
                if (data.getOrder_status().equals("1")) {
                    tvTime.setText("已退款");
                }else if (data.getOrder_status().equals("0")){
                    tvTime.setText("已取消");
                }else if (data.getOrder_status().equals("2")){
                    tvTime.setText("已退款");
                }


            }
        };
        countDownTimer.start();
    }

    /**
     * Kept so onDestroy can cancel it. It stays null in new-purchase mode, since setTimer never
     * runs there.
     */
    private CountDownTimer countDownTimer;

    //监听支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult payResult) {
        switch (payResult.getResult()) {
            case "SUCCESS":
                ToastUtil.show(this, "支付成功");
                // A success posts the two EventBean events before ActivityUtils.exitAll and
                // finish, so subscribers receive them while this screen still exists.
                EventBus.getDefault().post(new EventBean("cancelOrder"));
                EventBus.getDefault().post(new EventBean("buyVip"));
                ActivityUtils.exitAll();
                finish();
                break;

            case "CANCEL":
                // Cancel and failure only show a toast and leave the screen open, so the user can
                // press pay again.
                ToastUtil.show(this, "支付取消");
                break;

            case "FAIL":
                Log.e("000", payResult.getErrMsg());
                ToastUtil.show(this, "支付失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
