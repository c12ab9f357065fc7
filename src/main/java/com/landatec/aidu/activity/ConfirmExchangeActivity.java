/*
 * A screen for exchanging a product for points. It reads a serialized product from the "product"
 * extra and shows its title, credits, logo and receiving address. Editing the address opens
 * ReceivingAddressActivity with request code 111, and a result code 101 carrying an "address"
 * extra replaces the product's address and refreshes the address text. Confirming posts the
 * address and product ids to the exchange endpoint. A reply code of 200 opens the success screen
 * and finishes this one; any other code passes the reply to Utils.getErrorMsg.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GoodsDetailBean;
import com.landatec.aidu.bean.ReceivingAddressBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * describe：确认兑换界面
 */
public class ConfirmExchangeActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_integral)
    TextView tvGoodsIntegral;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    //商品详情
    private GoodsDetailBean.DataBean.ProductBean product;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry a "product" extra whose receiving address is set, because
        // setAddress dereferences it right away.
        product = (GoodsDetailBean.DataBean.ProductBean) getIntent().getExtras().getSerializable("product");
        tvGoodsName.setText(product.getTitle());
        tvGoodsIntegral.setText(product.getCredits() + " 积分");
        Glide.with(this).load(product.getLogo()).into(imgGoods);
        setAddress();
    }

    /**
     * Always reads from product, so after onActivityResult swaps in a new address, calling this
     * again shows the new one.
     */
    private void setAddress() {
        tvUserName.setText(product.getReceiving_address().getName());
        tvUserPhone.setText(product.getReceiving_address().getMobile());
        tvAddress.setText(product.getReceiving_address().getAddress());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_exchange;
    }


    @OnClick({R.id.tv_confirm, R.id.tv_edit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_address:
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", product.getReceiving_address());
                // Request code 111 is the one onActivityResult checks; the current address is
                // passed so the address screen can start from it.
                ActivityUtils.startActivityForResult(this, ReceivingAddressActivity.class, 111, bundle);
                break;

            case R.id.tv_confirm:
                //确认兑换
                params.put("address_id", String.valueOf(product.getReceiving_address().getId()));
                // Both ids come from the current product, so an address chosen through the edit
                // screen is the one that gets sent.
                params.put("product_id", String.valueOf(product.getId()));
                requestNetPost(Httpurl.integral.exchangeGoods, params, "exchangeGoods");
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "exchangeGoods":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    // Only code 200 counts as success; any other code leaves the user on this
                    // screen.
                    if (baseDataBean.getCode() == 200) {
                        ActivityUtils.jumpToActivity(this, ExchangeGoodsSuccessActivity.class, null);
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A result without 101, such as when the user backs out, leaves the
        // current address unchanged.
        if (requestCode == 111 && resultCode == 101) {
            ReceivingAddressBean address = (ReceivingAddressBean) data.getSerializableExtra("address");
            product.setReceiving_address(address);
            setAddress();
        }
    }
}
