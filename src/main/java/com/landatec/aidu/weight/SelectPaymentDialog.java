/*
 * Lets the user pick an amount or a payment method in a centered dialog and hands both strings to
 * a PaymentCallBack. The radio group listeners keep price and payment in step with the checked
 * buttons, and setMode decides which of the two sections is visible. Each section's button checks
 * its own value before calling back and closing. Because price starts at "20" and payment starts
 * empty, the amount step can confirm without any tap, but the payment step needs a method checked
 * first. setPaymentCallBack must run before either button is tapped.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DialogSelectCircleAdapter;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.utils.ToastUtil;

import java.util.List;

/**
 * 选择金额和支付方式弹窗
 */
public class SelectPaymentDialog extends Dialog {

    Context context;
    @BindView(R.id.rb_price_10)
    RadioButton rbPrice10;
    @BindView(R.id.rb_price_20)
    RadioButton rbPrice20;
    @BindView(R.id.rb_price_30)
    RadioButton rbPrice30;
    @BindView(R.id.rg_price)
    RadioGroup rgPrice;
    @BindView(R.id.tv_select_payment)
    TextView tvSelectPayment;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities;
    private DialogSelectCircleAdapter dialogSelectCircleAdapter;
    /**
     * Preset so that the amount step passes its empty check even if no amount button is checked.
     */
    String price = "20";//价格
    /**
     * Stays empty until a method radio button is checked, and tv_pay refuses to continue while it
     * is empty.
     */
    String payment = "";//支付方式
    PaymentCallBack paymentCallBack;

    public SelectPaymentDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);

    }

    public SelectPaymentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_layout_select_payment);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        // The listeners are attached after binding, because rgPrice and rgPayment are null until
        // ButterKnife.bind runs.
        setListener();
    }

    /**
     * 设置选择监听
     */
    private void setListener() {
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, leaves price unchanged.
                switch (checkedId) {
                    case R.id.rb_price_10:
                        price = "10";
                        break;
                    case R.id.rb_price_20:
                        price = "20";
                        break;
                    case R.id.rb_price_30:
                        price = "30";
                        break;
                }
            }
        });
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wx:
                        payment = "wx";
                        break;
                    case R.id.rb_zfb:
                        payment = "zfb";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_select_payment, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_payment:
                // The amount button sends payment as it currently stands, which may still be
                // empty. For example, in mode 1 with the default amount it sends "20" and "".
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.show("请选择金额");
                } else {
                    paymentCallBack.getData(price, payment);
                    dismiss();
                }
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(payment)) {
                    ToastUtil.show("请选择支付方式");
                } else {
                    paymentCallBack.getData(price, payment);
                    dismiss();
                }
                break;

        }
    }

    public interface PaymentCallBack {
        void getData(String price, String payment);
    }

    public void setPaymentCallBack(PaymentCallBack paymentCallBack) {
        this.paymentCallBack = paymentCallBack;
    }

    /**
     * Mode 1 shows only the amount section, and any other value shows only the payment section.
     * Neither mode changes price or payment.
     */
    public void setMode(int mode) {
        if (mode == 1) {
            rlPrice.setVisibility(View.VISIBLE);
            rlPayment.setVisibility(View.GONE);
        } else {
            rlPrice.setVisibility(View.GONE);
            rlPayment.setVisibility(View.VISIBLE);
        }
    }
}
