/*
 * An order-confirmation screen that lets the user choose between two payment options and asks the
 * server to create an order for the id passed in the launching intent. initData reads the "id"
 * extra into source_id and requests the order detail. The pay button sends a GET tagged
 * "createDieOrder" that carries source_id and the chosen option, and loadNetResult hands any
 * non-null reply, with payType, to PayUtils.setPayBean. Payment outcomes come back as WxPayResult
 * events through EventBus, which is registered in initView and unregistered in onDestroy. A
 * countdown helper writes the time left before expiry into tvTime and, when the countdown ends,
 * hides the pay button and shows a status based on the order status.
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
import com.landatec.aidu.utils.PayUtils;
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

/**
 * describe：确认订单
 */

public class ConfirmDieOrderActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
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
    /**
     * 1 sends pay_type=weixin and 2 sends pay_type=ali. It starts at 1, so pressing pay without
     * touching either row uses the first option. The same value goes to PayUtils.setPayBean, so
     * the reply is handled for the option that created the order.
     */
    int payType = 1;
    /**
     * Taken from the "id" extra. Bundle.getInt gives 0 when the key is absent, and that 0 would
     * then be sent to the server.
     */
    int source_id;
    private CreateDieOrderBean.DataBean data;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "确认订单", true);
        // Registration must be balanced by the unregister in onDestroy, or EventBus keeps a
        // reference to this activity after it closes and can still deliver events to it.
        EventBus.getDefault().register(this);
        // The total is a fixed string wrapped in an HTML font tag for its colour; it does not come
        // from any server reply.
        tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>¥ 45</font>"));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() returns null when the intent has no extras, so callers must always put an
        // "id" extra in the intent.
        source_id = getIntent().getExtras().getInt("id");
        // This request is tagged "AskOrderDetail", so loadNetResult does not hand its reply to
        // PayUtils as an order-creation reply.
        requestNetGet(Httpurl.Inquiry.AskOrderDetail + source_id, "AskOrderDetail");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_die_order;
    }


    /**
     * The two rows act as a radio pair: each click sets both checkboxes explicitly, so exactly one
     * stays checked and payType always matches it.
     */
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
                if (payType == 1) {
                    // source_type is always "zone". The two branches differ only in the pay_type
                    // value.
                    requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=zone&source_id=" + source_id
                            + "&pay_type=weixin", "createDieOrder");
                } else {
                    requestNetGet(Httpurl.Nutrition.createDieOrder + "?source_type=zone&source_id=" + source_id
                            + "&pay_type=ali", "createDieOrder");
                }
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String param, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, param, result, call, response, e);
        // "RefreshOrder" replies take the same path as "createDieOrder". Any other tag, including
        // the detail request, gets only the base-class handling.
        switch (tag) {
            case "createDieOrder":
                // A null result means the request produced no body, and nothing is handed on for
                // payment.
                if (result != null) {
                    PayUtils.setPayBean(this, payType, result);
                }
                break;

            case "RefreshOrder":
                if (result != null) {
                    PayUtils.setPayBean(this, payType, result);
                }
                break;
        }
    }

    /**
     * Parses expired_at as local "yyyy-MM-dd HH:mm:ss" and compares it with now. For example, an
     * expiry 10 minutes ahead starts setTimer(600000), and an expiry already past shows the
     * cancelled text at once.
     */
    private void setshowMessage() {
        //---------------更新时间是否到-------------
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //截至日期
        Date deadlineTime = null;
        try {
            deadlineTime = sdf.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //当前日期
        Date currentTime = new Date();
        //判断是否已经超过截至日期
        if (currentTime.before(deadlineTime)) {
            //未超过截至日期，开始倒计时
            setTimer(deadlineTime.getTime() - currentTime.getTime());
        } else {
            tvTime.setText("取消");
        }
    }

    /**
     * Kept in a field so that onDestroy can cancel it; a running CountDownTimer would otherwise
     * keep calling back into this activity.
     */
    private CountDownTimer countDownTimer;

    private void setTimer(long allTime) {

        // Ticks once per 1000 ms until allTime runs out, then calls onFinish.
        countDownTimer = new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the view update while the activity is closing, because a tick can still
                // arrive then.
                if (!ConfirmDieOrderActivity.this.isFinishing()) {
                    // Splits the remaining milliseconds into hours, minutes and seconds. For
                    // example, 3,725,000 gives 1 hour with 125,000 left, then 2 minutes with 5,000
                    // left, then 5 seconds, and the text shows " 02" and " 05". The hours are
                    // computed but not displayed.
                    long unit = 1000 * 60 * 60; //这里设置一个小时
                    long surplusTime = millisUntilFinished;
                    long hours = millisUntilFinished / unit;
                    surplusTime = millisUntilFinished - hours * unit;
                    unit = 1000 * 60;
                    long min = surplusTime / unit;
                    surplusTime = surplusTime - min * unit;
                    unit = 1000;
                    long second = surplusTime / unit;
                    surplusTime = surplusTime - second * unit;
                    tvTime.setText("待支付\n剩余" + String.format(" %02d", min) + "分钟" + String.format(" %02d", second) + "秒自动关闭");
                }
            }

            @Override
            public void onFinish() {
                // Status "1" and status "2" both show the refunded text, and "0" shows the
                // cancelled text. Any other status leaves the last tick's text in place.
                tvPay.setVisibility(View.GONE);
                //退款
                if (data.getOrder_status().equals("1")) {
                    tvTime.setText("已退款");
                } else if (data.getOrder_status().equals("0")) {
                    tvTime.setText("已取消");
                } else if (data.getOrder_status().equals("2")) {
                    tvTime.setText("已退款");
                }

            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; the timer is cancelled after it so that no
        // tick runs on a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Runs on the main thread. On SUCCESS it posts a "cancelOrder" EventBean, closes the stacked
     * activities through ActivityUtils.exitAll and then finishes this one. FAIL logs the error
     * message, and result strings other than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        switch (wxPayResult.getResult()) {
            case "SUCCESS":
                ToastUtil.show(ConfirmDieOrderActivity.this, "支付成功");
                EventBus.getDefault().post(new EventBean("cancelOrder"));
                ActivityUtils.exitAll();
                finish();
                break;
            case "FAIL":
                Log.e("000", wxPayResult.getErrMsg());
                ToastUtil.show(ConfirmDieOrderActivity.this, "支付失败");
                break;
            case "CANCEL":
                ToastUtil.show(ConfirmDieOrderActivity.this, "支付取消");
                break;
        }
    }
}
