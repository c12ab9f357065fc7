/*
 * Shows one order passed in the launching Intent under "dataBean", displays its price, and, for
 * order status 0, counts down to the order's expiry time; when the countdown ends it hides the pay
 * button and shows a cancelled text. Tapping pay opens a PayDoctorChargeDialog. The chosen pay
 * type is stored in PAY_TYPE and sent as a weixin or ali query to the RefreshOrder endpoint, and
 * the response is handed to PayUtils with that same PAY_TYPE. Payment outcomes arrive as
 * WxPayResult events over EventBus. The activity registers for them in initView and, in onDestroy,
 * unregisters and cancels the timer.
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
import com.landatec.aidu.bean.MyOrderBean;
import com.landatec.aidu.bean.WxPayResult;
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

public class OrderDetailActivity extends BaseTransparentActivity {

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
    /**
     * Created only in setTimer and kept here so onDestroy can cancel it; ticks then stop touching
     * views after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * The order read from the Intent in initData. Price, id, status and times are all read from it
     * later, so it must be set before any click.
     */
    private MyOrderBean.DataBeanX.DataBean dataBean;
    /**
     * Pay type from the dialog's last confirmation, defaulting to 1. loadNetResult reads it when
     * the RefreshOrder response arrives, so it must be written before the request is sent, as
     * sure() does.
     */
    int PAY_TYPE = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Binding must come before initToolBar, because toolBar stays null until the views are
        // bound.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "待支付", true);
        // Paired with the unregister in onDestroy; getPayResult receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put the order as a Serializable under the key "dataBean".
        dataBean = (MyOrderBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("dataBean");
        tvPrice.setText("¥" + Utils.changeMoney(dataBean.getPrice()));
        // Only status 0 gets a countdown; for any other status tvTime keeps whatever the layout
        // sets.
        if (dataBean.getOrder_status() == 0) {
            setshowMessage();
        }
    }

    /**
     * 设置要显示的文案
     */
    private void setshowMessage() {
        // The server time strings must match this pattern exactly: four-digit year, month, day,
        // then a 24-hour clock with seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mmDate = null;
        try {
            // Status 1 takes its deadline from the source object and status 0 from expired_at.
            // initData calls this only for status 0, so from there the second branch is the one
            // taken.
            if (dataBean.getOrder_status() == 1) {
                mmDate = formatter.parse(dataBean.getSource().getDeadline());
            } else if (dataBean.getOrder_status() == 0) {
                mmDate = formatter.parse(dataBean.getExpired_at());
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }

        Date date = new Date();// 当前时间
        // If the deadline is still ahead, the millisecond gap drives the timer. For example, a
        // deadline of 10:30:00 with the current time 10:00:00 gives 1,800,000 ms, a 30-minute
        // countdown. Otherwise the order is shown as cancelled at once.
        if (date.before(mmDate)) {
            long timeDiff = mmDate.getTime() - date.getTime();
            setTimer(timeDiff);
        } else {
            tvTime.setText("订单已取消");
            tvPay.setVisibility(View.GONE);
        }
    }

    private void setTimer(long timeDiff) {
        // Ticks every 1000 ms until timeDiff has elapsed, then calls onFinish.
        countDownTimer = new CountDownTimer(timeDiff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is closing.
                if (!isFinishing()) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds by
                    // taking off each larger unit in turn. For example, 3,725,000 ms gives 0 days,
                    // 1 hour, 2 minutes and 5 seconds.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000)
                            / (60 * 60 * 1000);
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000)
                            / (60 * 1000);
                    long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000)
                            / 1000;
                    // Only minutes and seconds go into the text, each formatted as a space and two
                    // digits. The 3,725,000 ms example therefore shows " 02 :  05".
                    tvTime.setText(String.format(" %02d", min) + " : "
                            + String.format(" %02d", s));
                }
            }

            @Override
            public void onFinish() {
                // Same end state as the already-expired branch in setshowMessage.
                tvPay.setVisibility(View.GONE);
                tvTime.setText("订单已取消");
            }
        }.start();
    }


    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        // Only tv_pay is bound to this handler, so the id check passes for every click that
        // reaches it.
        if (view.getId() == R.id.tv_pay) {
            PayDoctorChargeDialog payDialog = new PayDoctorChargeDialog(this);
            payDialog.setPrice(dataBean.getPrice(), "问医生赏金");
            payDialog.setSureCallBack(new PayDoctorChargeDialog.SureCallBack() {
                @Override
                public void sure(int pay_type) {
                    // Stored before the request so loadNetResult can pass the same type to
                    // PayUtils.
                    PAY_TYPE = pay_type;
                    // Type 1 selects weixin and any other value selects ali. The URL is
                    // RefreshOrder followed by the order id and the query.
                    if (pay_type == 1) {
                        requestNetGet(Httpurl.Question.RefreshOrder + dataBean.getId() + "?pay_type=weixin", "RefreshOrder");
                    } else {
                        requestNetGet(Httpurl.Question.RefreshOrder + dataBean.getId() + "?pay_type=ali", "RefreshOrder");
                    }
                }

                @Override
                public void cancel() {

                }
            });
            payDialog.show();


        }
    }

    @Override
    public void loadNetResult(String type, String url, String result, Call call, Response response, Exception e) {
        // The base class handles the response first, and then this method dispatches on the tag.
        super.loadNetResult(type, url, result, call, response, e);
        switch (type) {
            case "RefreshOrder":
                // With no result body, nothing is handed to PayUtils.
                if (result != null) {
                    PayUtils.setPayBean(this, PAY_TYPE, result);
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base back handling.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops further onTick and onFinish calls; nulling the field keeps this block
        // from running twice.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        // Results are matched as the strings SUCCESS, FAIL and CANCEL, and any other value is
        // ignored. Only SUCCESS closes the screen; the other two leave it open so the user can pay
        // again.
        switch (wxPayResult.getResult()) {
            case "SUCCESS":

                ToastUtil.show(OrderDetailActivity.this, "支付成功");
                finish();
                break;
            case "FAIL":
                Log.e("000",wxPayResult.getErrMsg());
                ToastUtil.show(OrderDetailActivity.this, "支付失败");
                break;
            case "CANCEL":
                ToastUtil.show(OrderDetailActivity.this, "支付取消");
                break;
        }

    }

}
