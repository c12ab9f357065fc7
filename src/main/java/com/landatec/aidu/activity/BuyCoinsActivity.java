/*
 * Lets the user pick one of six coin top-up amounts and pay for it through WeChat or Alipay. On
 * start it shows the balance passed in the intent and fetches the list of top-up cards. Each radio
 * button copies a fixed entry of that list into price and cardId. The buy button reports an event
 * and opens a payment-method dialog. The user's choice there posts an order request, and
 * loadNetResult hands the returned order to PayUtils together with payType. WeChat outcomes arrive
 * as EventBus events on the main thread, and Alipay outcomes are read in mHandler.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CoinsListBean;
import com.landatec.aidu.bean.PayResult;
import com.landatec.aidu.bean.WXOrderBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.bean.ZFBOrderBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog;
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

/**
 * Implements OnCheckedChangeListener itself so that all six amount buttons share one listener,
 * onCheckedChanged.
 */
public class BuyCoinsActivity extends BaseTransparentActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_coins_num)
    TextView tvCoinsNum;
    @BindView(R.id.radio_money_6)
    RadioButton radioMoney6;

    /**
     * The six amount buttons, in the same order as the entries of data. Both setSelectRadio and
     * onCheckedChanged rely on list index i matching data index i.
     */
    private List<RadioButton> radioList;
    @BindView(R.id.radio_money_30)
    RadioButton radioMoney30;
    @BindView(R.id.radio_money_90)
    RadioButton radioMoney90;
    @BindView(R.id.radio_money_128)
    RadioButton radioMoney128;
    @BindView(R.id.radio_money_328)
    RadioButton radioMoney328;
    @BindView(R.id.radio_money_648)
    RadioButton radioMoney648;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Top-up cards from the CoinsList response. It stays null until a response with code 200
     * arrives, and while it is null no amount can stay selected.
     */
    private List<CoinsListBean.DataBean> data;
    private String userId;
    private static final int SDK_PAY_FLAG = 1;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * 1 for WeChat, 2 for Alipay. It is set in setPayment and passed to PayUtils.payOrders when
     * the order response comes back.
     */
    int payType;
    HashMap<String, String> clientInfo = new HashMap<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
        // This registration pairs with the unregister in onDestroy, and it is what lets
        // getPayResult receive WeChat results.
        EventBus.getDefault().register(this);
    }

    /**
     * Price of the selected card, or -1 while nothing is selected. showPaymentPopWindow refuses to
     * open the dialog while it is -1.
     */
    int price = -1;
    /**
     * Id of the selected card, sent as card_id with the order request.
     */
    int cardId = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the stored user id, defaulting to an empty string, and keeps it under the key Id
        // in clientInfo.
        userId = (String) SPUtils.getParam(this, "userId", "");
        clientInfo.put("Id", String.valueOf(userId));
        Bundle bundleExtra = getIntent().getExtras();
        // The balance comes from the launching intent's coins extra and is 0 when the extra is
        // absent.
        int coins = bundleExtra.getInt("coins", 0);
        //设置余额
        tvCoinsNum.setText(String.valueOf(coins));
        radioList = new ArrayList<>();
        radioList.add(radioMoney6);
        radioList.add(radioMoney30);
        radioList.add(radioMoney90);
        radioList.add(radioMoney128);
        radioList.add(radioMoney328);
        radioList.add(radioMoney648);
        for (int i = 0; i < radioList.size(); i++) {
            radioList.get(i).setOnCheckedChangeListener(this);
        }
        // The response is handled under the CoinsList tag in loadNetResult. Until it arrives, any
        // tap on an amount button is undone.
        requestNetGet(Httpurl.PAYAPI.CoinsList, "CoinsList");

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_back, R.id.tv_buy, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                // Reports the selected price divided by 100 with integer division, so a price of
                // 600 reports 6. With nothing selected the price is -1, and -1 / 100 reports 0.
                DataStatisticsUtils.reportEvent(this, "e_mine_module_recharge", "attr", String.valueOf(price / 100));
                showPaymentPopWindow();
                break;
            case R.id.tv_help:
                // Customer service opens only when LoginUtils.isNotNeedLogin returns true.
                if (LoginUtils.isNotNeedLogin(this)) {
                    Utils.jumpKeFu(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNetResult(String url, String tag, String result, Call call, Response response, Exception e) {
        super.loadNetResult(url, tag, result, call, response, e);
        // The cases match the tag strings passed to requestNetGet and requestNetPost. In each case
        // a null result is ignored, and a code other than 200 is handed to Utils.getErrorMsg.
        switch (url) {
            case "CoinsList":
                if (result != null) {
                    CoinsListBean coinsListBean = gson.fromJson(result, CoinsListBean.class);
                    if (coinsListBean.getCode() == 200) {
                        data = coinsListBean.getData();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "wxOrder":
                if (result != null) {
                    WXOrderBean wxOrderBean = gson.fromJson(result, WXOrderBean.class);
                    if (wxOrderBean.getCode() == 200) {
                        // Starts the payment with the returned order and the payType chosen in
                        // setPayment.
                        PayUtils.payOrders(this, wxOrderBean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "zfbOrder":
                //支付宝订单
                if (result != null) {
                    ZFBOrderBean zfbOrderBean = gson.fromJson(result, ZFBOrderBean.class);
                    if (zfbOrderBean.getCode() == 200) {
                        PayUtils.payOrders(this, zfbOrderBean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示支付弹窗
     */
    private void showPaymentPopWindow() {

        if (price != -1) {

            new AlertViewBottomDialog.Builder()
                    .setContext(mContext)
                    .setCancel(false)//是否显示取消
                    .setTitle("请选择支付方式")
                    .setData(new String[]{"微信", "支付宝"})
                    .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Dialog position 0 (WeChat) becomes type 1 and position 1 (Alipay)
                            // becomes type 2; these are the values setPayment checks.
                            switch (position) {
                                case 0:
                                    setPayment(1);
                                    break;
                                case 1:
                                    setPayment(2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build().show();
        } else {
            ToastUtil.show("请选择充值金额");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition is handled. The setChecked(false) calls made by
        // setSelectRadio re-enter this method with isChecked false and fall through here, which
        // keeps the method from recursing.
        if (isChecked) {
            // Before the card list loads, the tap is reverted, so price stays -1 and the buy
            // button still prompts for an amount.
            if (data == null) {
                buttonView.setChecked(false);
                return;
            }
            // Each button reads a fixed index of data, so data must hold at least six entries. For
            // example, tapping radio_money_90 takes its price and id from data.get(2).
            switch (buttonView.getId()) {
                case R.id.radio_money_6:
                    price = data.get(0).getPrice();
                    cardId = data.get(0).getId();
                    setSelectRadio(0);
                    break;
                case R.id.radio_money_30:
                    price = data.get(1).getPrice();
                    cardId = data.get(1).getId();
                    setSelectRadio(1);
                    break;
                case R.id.radio_money_90:
                    price = data.get(2).getPrice();
                    cardId = data.get(2).getId();
                    setSelectRadio(2);
                    break;
                case R.id.radio_money_128:
                    price = data.get(3).getPrice();
                    cardId = data.get(3).getId();
                    setSelectRadio(3);
                    break;
                case R.id.radio_money_328:
                    price = data.get(4).getPrice();
                    cardId = data.get(4).getId();
                    setSelectRadio(4);
                    break;
                case R.id.radio_money_648:
                    price = data.get(5).getPrice();
                    cardId = data.get(5).getId();
                    setSelectRadio(5);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the button at position and unchecks every other one, keeping at most one amount
     * selected across the six buttons.
     */
    private void setSelectRadio(int position) {
        for (int i = 0; i < radioList.size(); i++) {
            if (i == position)
                radioList.get(i).setChecked(true);
            else
                radioList.get(i).setChecked(false);
        }

    }

    /**
     * Posts an order request for cardId with the logged-in user's id. Type 1 goes to the WeChat
     * endpoint under the wxOrder tag, type 2 goes to the Alipay endpoint under zfbOrder, and any
     * other value sends nothing.
     */
    private void setPayment(int type) {
        this.payType = type;
        if (type == 1) {
            //微信订单
            params.clear();
            params.put("user_id", LoginUtils.getUserId(this));
            params.put("card_id", String.valueOf(cardId));
            requestNetPost(Httpurl.PAYAPI.wxOrder, params, "wxOrder");
        } else if (type == 2) {
            //支付宝订单
            params.clear();
            params.put("user_id", LoginUtils.getUserId(this));
            params.put("card_id", String.valueOf(cardId));
            requestNetPost(Httpurl.PAYAPI.zfbOrder, params, "zfbOrder");
        }
    }

    //微信支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        // Only SUCCESS closes the activity. FAIL and CANCEL show a notice and leave the screen
        // open for another attempt, and any other string is ignored.
        String result = wxPayResult.getResult();
        switch (result) {
            case "SUCCESS":
                ToastUtil.show("支付成功");
                finish();
                break;
            case "FAIL":
                ToastUtil.show("支付失敗");
                wxPayResult.getErrMsg();
                break;
            case "CANCEL":
                ToastUtil.show("支付取消");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus no longer delivers events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_coins;
    }

    /**
     * 支付宝支付业务
     */
    private Handler mHandler = new Handler() {
        // Handles Alipay outcomes: a message whose what equals SDK_PAY_FLAG carries a result map,
        // which is wrapped in PayResult. Status 9000 closes the activity, 6001 shows a cancel
        // notice, and every other status is logged and shown along with its result text.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    Log.e("--日志--", payResult.getMemo() + "---" + payResult.getResult() + "----" + payResult.toString());
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("取消支付");
                    } else {
                        //其他情况
                        Log.e("--失败--", payResult.getMemo() + "---" + payResult.getResult() + "----" + payResult.toString());
                        ToastUtil.show("支付失败,失败原因" + payResult.getResult());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
