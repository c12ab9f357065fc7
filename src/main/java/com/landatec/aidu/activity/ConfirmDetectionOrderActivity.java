/*
 * Shows a detection product order for confirmation and submits it for payment. The product bean
 * arrives in the "data" extra and holds the chosen SKU and the delivery address. initData fills
 * the screen from it, and setAddress refreshes the address block when the address screen returns a
 * new one. Tapping a payment row sets payType, and the pay button posts an order with that type;
 * loadNetResult hands the reply to PayUtils, which returns the order id. The payment outcome then
 * arrives as a WxPayResult on EventBus and decides whether to open the success screen or the order
 * detail, or to stay.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.landatec.aidu.bean.GeneDetectionDetailBean;
import com.landatec.aidu.bean.ReceivingAddressBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmDetectionOrderActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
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
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private GeneDetectionDetailBean.DataBeanX.DataBean dataBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "确认订单", true);
        // Registers with ActivityUtils, whose exitAll is called after a successful payment.
        ActivityUtils.add(this);
        // Registered here and unregistered in onDestroy, so pay results are received only while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean must carry a checked SKU and an address bean, because every line below reads
        // from them.
        dataBean = (GeneDetectionDetailBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("data");

        setAddress();
        Glide.with(this).load(dataBean.getCover()).into(imgDetectionCover);
        tvDetectionName.setText(dataBean.getTitle());
        tvDetectionType.setText("样本类型：" + dataBean.getCheckSKu().getTitle());
        tvSimplePrice.setText("¥ " + dataBean.getCheckSKu().getPrice());
        tvNum.setText("×" + dataBean.getCheckSKu().getNum());
        tvAllNum.setText("共" + dataBean.getCheckSKu().getNum() + "件");
        // The total is price times num, computed at display time and wrapped in a red font tag;
        // for example, price 50 and num 3 give 150.
        tvAllPrice.setText(Html.fromHtml("<font color='#FF4242'>"+"¥ " + dataBean.getCheckSKu().getPrice() * dataBean.getCheckSKu().getNum()+"</font>"));
    }

    private void setAddress() {
        // Reads from the address bean held in dataBean, so once onActivityResult replaces that
        // bean, the same call shows the new address.
        tvUserName.setText(dataBean.getAddressBean().getName());
        tvUserMobile.setText(dataBean.getAddressBean().getMobile());
        tvAddress.setText(dataBean.getAddressBean().getAddress());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_detection_order;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_address, R.id.rl_wx, R.id.rl_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", dataBean.getAddressBean());
                // Request code 111 is the one onActivityResult checks; the current address is
                // passed so the next screen can start from it.
                ActivityUtils.startActivityForResult(ConfirmDetectionOrderActivity.this, ReceivingAddressActivity.class, 111, bundle);
                break;
            case R.id.rl_wx:
                // payType 1 sends "weixin" and 2 sends "ali"; the two checkboxes are kept mutually
                // exclusive by setting both each time.
                payType = 1;
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                break;
            case R.id.rl_zfb:
                payType = 2;
                checkboxWx.setChecked(false);
                checkboxZfb.setChecked(true);
                break;
            case R.id.tv_pay:
                // params is cleared first so nothing from an earlier press lingers in the request.
                params.clear();
                params.put("shop_id",String.valueOf(dataBean.getId()));
                params.put("product_id", String.valueOf(dataBean.getCheckSKu().getId()));
                params.put("address_id",String.valueOf(dataBean.getAddressBean().getId()));
                params.put("number",String.valueOf(dataBean.getCheckSKu().getNum()));
                // Any payType other than 1 is sent as "ali"; with the default of 1 and no row
                // tapped, the order goes out as "weixin".
                if (payType == 1) {
                    params.put("pay_type", "weixin");
                } else {
                    params.put("pay_type", "ali");
                }
                requestNetPost(Httpurl.MAINAPI.createDetectionOrder, params, "createDetectionOrder");
                // The statistics event is reported as soon as the request is sent, not when it
                // succeeds.
                DataStatisticsUtils.reportEvent(this, "e_gene_detection_detail_buy_confirm_order", "attr", String.valueOf(dataBean.getId()));
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response mResponse, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, mResponse, e);
        switch (tag) {
            case "createDetectionOrder":
                // Only a null result is skipped. Any other body is passed to PayUtils with the
                // current payType; the order id it gives back is what a cancelled payment opens.
                if (result != null) {
                    orderId = PayUtils.setPayBean(ConfirmDetectionOrderActivity.this, payType, result);
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新选择地址
        if (requestCode == 111 && resultCode == 101) {
            ReceivingAddressBean receivingAddressBean = (ReceivingAddressBean) data.getSerializableExtra("address");
            // Replacing the bean's address means the next pay press sends the new address_id, not
            // only the new text.
            dataBean.setAddressBean(receivingAddressBean);
            setAddress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult event) {
        // Only the three result strings are handled; any other value is ignored.
        switch (event.getResult()) {
            case "SUCCESS":
                // The success screen is opened before exitAll runs.
                ActivityUtils.jumpToActivity(ConfirmDetectionOrderActivity.this, PayDetectionSuccessActivity.class, null);
                ActivityUtils.exitAll();
                break;
            case "CANCEL":
                ToastUtil.show(ConfirmDetectionOrderActivity.this, "支付取消");
                Bundle bundle1 = new Bundle();
                // orderId is still 0 if the createDetectionOrder reply has not arrived or had a
                // null body.
                bundle1.putInt("id", orderId);
                ActivityUtils.jumpToActivity(ConfirmDetectionOrderActivity.this, DetectionOrderDetailActivity.class, bundle1);
                finish();
                break;
            case "FAIL":
                // On failure the error text is logged and the screen stays open, so the user can
                // pick a method and pay again.
                Log.e("000",event.getErrMsg());
                ToastUtil.show(ConfirmDetectionOrderActivity.this, "支付失败");

                break;
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Set from PayUtils.setPayBean when the order reply arrives, and read by the CANCEL branch.
     */
    private int orderId;
    private BCCallback bcCallback;
    /**
     * Defaults to 1, so "weixin" is sent until the other payment row is tapped.
     */
    int payType = 1;
}
