/*
 * Walks the user through two steps in one dialog, choosing an amount and then a payment method,
 * and hands both to a SelectPaymentDialog.PaymentCallBack. It reuses the payment dialog's layout,
 * and radio group listeners keep price and payment current. The amount button hides the amount
 * section and shows the payment section, and the pay button calls back and closes. Both values
 * start empty, so neither button proceeds until its own radio button has been checked.
 * setSelectPrice must run before pay is tapped.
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
 * 先选金额再选支付方式的弹窗
 */
public class SelectPriceDialog extends Dialog {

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
     * Starts empty, unlike in SelectPaymentDialog, so tv_select_payment blocks until an amount is
     * checked.
     */
    String price = "";//价格
    String payment = "";//支付方式
    SelectPaymentDialog.PaymentCallBack paymentCallBack;

    public SelectPriceDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);

    }

    public SelectPriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // Uses the same layout as SelectPaymentDialog, so the bound ids match. Which section shows
        // first comes from the layout.
        setContentView(R.layout.dialog_layout_select_payment);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        setListener();
    }

    /**
     * 设置选择监听
     */
    private void setListener() {
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For example, checking rb_price_30 sets price to "30"; any other id leaves it
                // unchanged.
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
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.show("请选择金额");
                } else {
                    // Moves to the second step. price keeps the chosen amount and is sent later
                    // together with payment.
                    rlPrice.setVisibility(View.GONE);
                    rlPayment.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(payment)) {
                    ToastUtil.show("请选择支付方式");
                } else {
                    // payment is non-empty here. price holds the last amount checked, and it is
                    // still empty if no amount button was ever checked.
                    paymentCallBack.getData(price, payment);
                    dismiss();
                }
                break;

        }
    }

    public interface PaymentCallBack {
        void getData(String price, String payment);
    }

    /**
     * Takes the callback type from SelectPaymentDialog, so one listener implementation can serve
     * both dialogs.
     */
    public void setSelectPrice(SelectPaymentDialog.PaymentCallBack paymentCallBack) {
        this.paymentCallBack = paymentCallBack;
    }
}
