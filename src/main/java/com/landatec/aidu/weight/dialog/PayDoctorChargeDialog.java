/*
 * Shows a centred, non-cancelable dialog with a price, a message, two payment choices and cancel
 * and pay buttons. Tapping a choice row checks its CheckBox, unchecks the other and records
 * payType as 1 or 2. Pay passes that value to the SureCallBack; cancel notifies the callback and
 * then dismisses. Callers supply the callback with setSureCallBack and the text with setPrice
 * after construction.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.Utils;

/**
 * 选择支付方式并支付医生费用（1 微信，2 支付宝）
 */
public class PayDoctorChargeDialog extends Dialog {
    Context context;
    SureCallBack sureCallBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Starts at 1, so paying without touching a row sends 1. The CheckBoxes' initial states come
     * from the layout, not from this value.
     */
    int payType = 1;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    public PayDoctorChargeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public PayDoctorChargeDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView() {
        setContentView(R.layout.dialog_pay_doctor_charge);
        // Back press and outside touches do not close the dialog. The pay branch does not dismiss
        // it either, so closing after payment is left to the caller.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // Both CheckBoxes are set on every tap, so exactly one stays checked whichever row
                // was tapped before.
                checkWx.setChecked(true);
                checkZfb.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_zfb:
                checkWx.setChecked(false);
                checkZfb.setChecked(true);
                payType = 2;
                break;
            case R.id.tv_cancel:
                sureCallBack.cancel();
                dismiss();
                break;
            case R.id.tv_pay:
                // The dialog stays open here; the callback decides what happens next.
                sureCallBack.sure(payType);
                break;
        }

    }

    public void setPrice(int price,String msg) {
        // price is passed through Utils.changeMoney before the ¥ sign is prefixed. Any time after
        // construction works, since tvPrice is bound in initView.
        tvPrice.setText("¥" + Utils.changeMoney(price));
        tvMsg.setText(msg);
    }

    public interface SureCallBack {
        void cancel();

        void sure(int payType);
    }
}
