/*
 * Shows one order fetched by the id in the intent, then fetches its delivery address, and fills in
 * product, quantity, total price and contact details. An order with status 0 gets a countdown to
 * its expiry time, and when the countdown ends the pay button is hidden and a status text is
 * shown. The user picks WeChat (payType 1) or Alipay (payType 2), and the pay button requests a
 * refreshed order whose JSON goes to PayUtils.setPayBean. The payment outcome arrives as a
 * WxPayResult on EventBus, which is registered in initView and unregistered in onDestroy.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.async.BCCallback;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AddressDetailBean;
import com.landatec.aidu.bean.AskOrderDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectionOrderDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_detection_cover)
    RoundImageView imgDetectionCover;
    @BindView(R.id.tv_detection_name)
    TextView tvDetectionName;
    @BindView(R.id.tv_detection_type)
    TextView tvDetectionType;
    @BindView(R.id.tv_simple_price)
    TextView tvSimplePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    private AskOrderDetailBean orderDetailBean;
    /**
     * Stays null until the order detail loads, and until then the pay button does nothing.
     */
    private AskOrderDetailBean.DataBean data;
    /**
     * Created only for an unpaid order (status 0) whose expiry is still ahead; it is cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private BCCallback bcCallback;
    /**
     * 1 maps to the "weixin" pay_type and 2 to "ali"; the default is 1.
     */
    int payType = 1;//支付方式

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detection_order_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "确认订单", true);
        // Registration makes getPayResult receive WxPayResult events, and it must be matched by
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle bundle) {
        int id = getIntent().getExtras().getInt("id");
        // getInt yields 0 when the key is absent, and that 0 is then sent in the URL.
        requestNetGet(Httpurl.Inquiry.AskOrderDetail + id, "AskOrderDetail");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // The two checkboxes are kept mutually exclusive by hand, and each row click also
                // sets payType.
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_zfb:
                checkboxWx.setChecked(false);
                checkboxZfb.setChecked(true);
                payType = 2;
                break;
            case R.id.tv_pay://再次支付
                if (data == null) {
                    break;
                }
                if (payType == 1) {
                    // The pay_type query comes from payType, and the reply is handled under the
                    // "RefreshOrder" tag with the same payType.
                    requestNetGet(Httpurl.Question.RefreshOrder + data.getId() + "?pay_type=weixin", "RefreshOrder");
                } else {
                    requestNetGet(Httpurl.Question.RefreshOrder + data.getId() + "?pay_type=ali", "RefreshOrder");
                }
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "RefreshOrder":
                if (json != null) {
                    PayUtils.setPayBean(this, payType, json);
                }
                break;
            case "AskOrderDetail":
                if (json != null) {
                    orderDetailBean = gson.fromJson(json, AskOrderDetailBean.class);
                    if (orderDetailBean.getCode() == 200) {
                        data = orderDetailBean.getData();
                        // The address request is chained here because address_id is only known
                        // once the order detail has arrived.
                        requestNetGet(Httpurl.integral.address + "/" + data.getAddress_id(), "address");
                        Glide.with(this).load(data.getExtras().getShop().getCover()).into(imgDetectionCover);
                        tvDetectionName.setText(data.getExtras().getShop().getTitle());
                        tvDetectionType.setText("样本类型：" + data.getSource().getTitle());
                        tvSimplePrice.setText("¥ " + data.getSource().getPrice());
                        tvNum.setText("×" + data.getNumber());
                        tvAllNum.setText("共" + data.getNumber() + "件");
                        // The multiplication binds before the string concatenation, so the product
                        // is computed numerically: a price of 25 and 2 items show 50 in red.
                        tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>¥ " + data.getSource().getPrice() * data.getNumber() + "</font>"));
                        // Only status 0 gets a countdown; for other statuses tvTime keeps whatever
                        // the layout gives it.
                        if (data.getOrder_status() == 0) {
                            setshowMessage();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "address"://地址详情
                if (json != null) {
                    AddressDetailBean addressDetailBean = gson.fromJson(json, AddressDetailBean.class);
                    // Each level is checked, so a reply without data or address leaves the contact
                    // fields unchanged.
                    if (addressDetailBean != null && addressDetailBean.getData() != null
                            && addressDetailBean.getData().getAddress() != null) {
                        tvUserName.setText(addressDetailBean.getData().getAddress().getName());
                        tvUserMobile.setText(addressDetailBean.getData().getAddress().getMobile());
                        tvAddress.setText(addressDetailBean.getData().getAddress().getAddress());
                    }
                }

                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    private void setshowMessage() {
        // The expiry string must match this pattern and is read in the device's default time zone;
        // a parse error leaves deadTime null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date deadTime = null;
        try {
            deadTime = simpleDateFormat.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date nowTime = new Date();
        // An expired or unparseable time starts no timer.
        if (deadTime != null && nowTime.before(deadTime)) {
            long diff = deadTime.getTime() - nowTime.getTime();
            setTimer(diff);
        }
    }

    private void setTimer(long diff) {
        // Runs for diff milliseconds and ticks once a second.
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!DetectionOrderDetailActivity.this.isFinishing()) {
                    // day holds whole hours and leave1 the remainder below one hour, and only
                    // minutes and seconds are shown. Example: 3,725,000 ms gives day 1, leave1
                    // 125,000, minutes 2, seconds 5, so the text reads "02分钟 05秒".
                    long day = millisUntilFinished / (60 * 60 * 1000);
                    long leave1 = millisUntilFinished - (day * (60 * 60 * 1000));
                    //计算差多少分
                    long minutes = leave1 / (60 * 1000);
                    //计算差多少秒
                    long leave2 = leave1 - (minutes * (60 * 1000));
                    long seconds = leave2 / 1000;
                    tvTime.setText("待支付\n剩余" + String.format(" %02d", minutes) + "分钟" + String.format(" %02d", seconds) + "秒自动关闭");
                }
            }

            @Override
            public void onFinish() {
                tvPay.setVisibility(View.GONE);
                // The status comes from the order as loaded, not refreshed: 0 shows "已取消", and 1
                // or 2 show "已退款".
                if (data.getOrder_status() == 1) {
                    tvTime.setText("已退款");
                } else if (data.getOrder_status() == 0) {
                    tvTime.setText("已取消");
                }else if (data.getOrder_status() == 2) {
                    tvTime.setText("已退款");
                }
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops later ticks and onFinish from touching views after the screen is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult result) {
        switch (result.getResult()) {
            case "SUCCESS":
                ToastUtil.show(this, "支付成功");
                // On success a "cancelOrder" event is posted, the success screen is opened and
                // this screen closes.
                EventBus.getDefault().post(new EventBean("cancelOrder"));
                ActivityUtils.jumpToActivity(this, PayDetectionSuccessActivity.class, null);
                finish();
                break;
            case "CANCEL":
                ToastUtil.show(this, "支付取消");
                break;
            case "FAIL":
                Log.e("000", result.getErrMsg());
                ToastUtil.show(this, "支付失败");
                break;
        }
    }
}
