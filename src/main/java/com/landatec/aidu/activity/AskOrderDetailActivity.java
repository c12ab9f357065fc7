/*
 * Shows one consultation order fetched by id, lets the user pay for it or cancel it, and counts
 * down to its expiry. initData registers with EventBus and sends the detail request. loadNetResult
 * routes every response by its tag, fills the views, and picks the visible buttons from the order
 * status. The parsed order in data is shared by the timer, the pay dialog and the click handler,
 * so they act only after the detail response has arrived. Payment outcomes come back as
 * WxPayResult events, and onDestroy unregisters from EventBus and cancels the timer.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AskOrderDetailBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.PayDoctorChargeDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskOrderDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_icon_order)
    ImageView imgIconOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    /**
     * Created only when the expiry lies in the future and stays null otherwise, which is why
     * onDestroy checks it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set on a successful detail response; data below is the same object as
     * askOrderDetailBean.getData().
     */
    private AskOrderDetailBean askOrderDetailBean;
    private AskOrderDetailBean.DataBean data;
    /**
     * Payment method picked in the dialog: 1 sends pay_type=weixin and any other value sends
     * pay_type=ali. It is read again when the RefreshOrder response arrives.
     */
    int PAY_TYPE=1;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_order_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the title and order id from the launching intent; id falls back to 0 when absent.
        String title = getIntent().getExtras().getString("title");
        int id = getIntent().getExtras().getInt("id",0);
        // Registered before any request so payment events posted while this screen is open reach
        // getPayResult; paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, title, true);
        // The order id is appended directly to the endpoint path, and the reply returns through
        // loadNetResult under the tag "AskOrderDetail".
        requestNetGet(Httpurl.Inquiry.AskOrderDetail + id,"AskOrderDetail");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag){
            case "AskOrderDetail":
                if(result!=null){
                    askOrderDetailBean = gson.fromJson(result, AskOrderDetailBean.class);
                    // Any code other than 200 is handed to Utils.getErrorMsg, and the views keep
                    // their layout values.
                    if(askOrderDetailBean.getCode()==200){
                        data = askOrderDetailBean.getData();
                        tvTitle.setText(data.getDoctor().getName()+" - "+data.getSource().getTitle());
                        tvDescribe.setText(data.getSource().getDescription());
                        // Source type 1 is priced per visit; every other type is priced per month
                        // and gets the second icon.
                        if(data.getSource().getType()==1){
                            tvPrice.setText("¥ "+Utils.changeMoney(data.getPrice())+"/次");
                            imgIconOrder.setImageResource(R.mipmap.icon_order_type_one);
                        }else{
                            tvPrice.setText("¥ "+Utils.changeMoney(data.getPrice())+"/月");
                            imgIconOrder.setImageResource(R.mipmap.icon_order_type_two);
                        }
                        // Status 0 shows the pay button, status 2 shows the cancel button, and
                        // status 1 shows neither. All three start the expiry countdown, while any
                        // other status leaves the text and buttons untouched.
                        switch (data.getOrder_status()){
                            case 0:
                                setshowMessage();
                                tvMessage.setText("超过约定时间，预诊自动失效");
                                tvPay.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                setshowMessage();
                                break;
                            case 2:
                                setshowMessage();
                                tvMessage.setText("超过约定时间未接诊，全额退款");
                                tvCancelOrder.setVisibility(View.VISIBLE);
                                break;
                        }
                    }else{
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "RefreshOrder":
                if(result!=null){
                    // PAY_TYPE still holds the value set in the dialog's sure() before this
                    // request went out, so the payment helper gets the matching method.
                    PayUtils.setPayBean(this,PAY_TYPE,result);
                }
                break;
            case "cancelOrder":
                if(result!=null){
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if(bean.getCode()==200){
                        ToastUtil.show("订单取消成功");
                        // Broadcasts the cancellation so other EventBus subscribers can refresh
                        // before this screen closes.
                        EventBus.getDefault().post(new EventBean("cancelOrder"));
                        finish();
                    }else{
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }
    /**
     * Parses expired_at as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and starts a
     * timer for the remaining milliseconds. A parse failure or an expiry already past starts no
     * timer, so tvTime keeps its layout text and onFinish never hides the buttons.
     */
    private void setshowMessage(){
        String expired_at = data.getExpired_at();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(expired_at);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        Date nowDate = new Date();
        if (date != null && nowDate.before(date)) {
            long longTime = date.getTime() - nowDate.getTime();
            setTimer(longTime);
        }
    }
    private void setTimer(long longTime) {
        // Counts down longTime milliseconds with one onTick roughly every second.
        countDownTimer = new CountDownTimer(longTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is closing.
                if (!isFinishing()) {
                    // Splits the remaining time into hours, minutes and seconds. For example,
                    // 3,725,000 ms gives hour = 1, minute = (3,725,000 − 3,600,000) / 60,000 = 2
                    // and second = (125,000 − 120,000) / 1000 = 5.
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long minute = (millisUntilFinished - (1000 * 60 * 60) * hour) / (1000 * 60);
                    long second = (millisUntilFinished - (1000 * 60 * 60) * hour - (1000 * 60) * minute) / 1000;
                    // Statuses 0 and 1 show only minutes and seconds, so the hour is dropped and
                    // the example above reads " 02 :  05"; only status 2 shows " 01 :  02 :  05".
                    if (data.getOrder_status()==0) {
                        tvTime.setText(String.format(" %02d", minute) + " : " + String.format(" %02d", second));
                    } else {
                        if(data.getOrder_status()==2){
                            tvTime.setText(String.format(" %02d", hour)+" : "+String.format(" %02d", minute)+ " : " + String.format(" %02d", second));
                        }else{
                        tvTime.setText(String.format(" %02d", minute) + " : " + String.format(" %02d", second));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // At expiry both action buttons are hidden and tvTime shows a final state:
                // cancelled for status 0, and refunded for statuses 1 and 2.
                tvPay.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                if(data.getOrder_status()==1){
                    tvTime.setText("已退款");
                }else if(data.getOrder_status()==0){
                    tvTime.setText("已取消");
                } else if(data.getOrder_status()==2){
                    tvTime.setText("已退款");
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; cancelling the timer stops ticks from touching
        // views after the screen is gone.
        EventBus.getDefault().unregister(this);
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_pay, R.id.tv_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://支付
                payOrder();
                break;
            case R.id.tv_cancel_order://取消
                    // The cancel button becomes visible only after a successful detail load, so
                    // askOrderDetailBean is set when this runs; the reply arrives under the tag
                    // "cancelOrder".
                    requestNetGet(Httpurl.Inquiry.cancelOrder+askOrderDetailBean.getData().getId(),"cancelOrder");
                break;
        }
    }
    private void payOrder(){
        // The pay button is shown only for status 0 after the detail load, so data is set when the
        // dialog reads its price.
        PayDoctorChargeDialog payDoctorChargeDialog = new PayDoctorChargeDialog(this);
        payDoctorChargeDialog.setPrice(data.getPrice(),"医生姓名图文问诊费");
        payDoctorChargeDialog.setSureCallBack(new PayDoctorChargeDialog.SureCallBack() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure(int payType) {
                // Stored before the request so the RefreshOrder branch of loadNetResult knows
                // which method was chosen.
                PAY_TYPE=payType;
                if (PAY_TYPE == 1) {
                    //微信支付
                    requestNetGet(Httpurl.Question.RefreshOrder + data.getId()+"?pay_type=weixin", "RefreshOrder");
                } else {
                    //支付宝支付
                    requestNetGet(Httpurl.Question.RefreshOrder + data.getId()+"?pay_type=ali", "RefreshOrder");

                }
            }
        });
        payDoctorChargeDialog.show();
    }
    /**
     * 支付通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult result) {
        // Delivered on the main thread. Success calls ActivityUtils.exitAll and closes this
        // screen, while cancel and fail only show a toast, with the error message logged on
        // failure. Any other result string is ignored.
        switch (result.getResult()) {
            case "SUCCESS":
                ToastUtil.show(this, "支付成功");
                ActivityUtils.exitAll();
                finish();
                //结束界面
                break;
            case "CANCEL":
                ToastUtil.show(this, "支付取消");
                break;
            case "FAIL":
                Log.e("000",result.getErrMsg());
                ToastUtil.show(this, "支付失败");
                break;
        }
    }
}
