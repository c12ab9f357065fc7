/*
 * Builds a centred pay-success dialog from the shared common dialog layout and fills in its title,
 * message and both button labels in code. Each button first dismisses the dialog and then calls
 * the callback if one is set. The callback is read at click time, so it can be set at any point
 * before the user taps.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.R;

/**
 * Shown after a consultation is paid: "查看订单" calls toOrder(), "返回首页" calls backHomePage().
 * It can only be closed through these two buttons.
 */
public class AskPaySussessfulDialog extends Dialog {

    private PaySuccessCallBack paySuccessCallBack;

    public AskPaySussessfulDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        // With false, the back key and taps outside the window do not close the dialog, so neither
        // callback can be skipped that way.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        // The common layout may hide the title and message, so each text is made visible after it
        // is set.
        tvTitle.setText("支付成功");
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvMsg = findViewById(R.id.tv_common_msg);
        tvMsg.setText("您已支付成功，请耐心等待医生接诊");
        tvMsg.setVisibility(View.VISIBLE);
        TextView tvCancel = findViewById(R.id.tv_common_cancel);
        tvCancel.setText("返回首页");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before backHomePage runs, so it is already closing when
                // the callback navigates away.
                dismiss();
                if (paySuccessCallBack != null) {
                    paySuccessCallBack.backHomePage();
                }
            }
        });
        TextView tvSure = findViewById(R.id.tv_common_sure);
        tvSure.setText("查看订单");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (paySuccessCallBack != null) {
                    paySuccessCallBack.toOrder();
                }
            }
        });
    }

    /**
     * With a null callback, both buttons only close the dialog.
     */
    public void setPaySuccessCallBack(PaySuccessCallBack paySuccessCallBack) {
        this.paySuccessCallBack = paySuccessCallBack;
    }

    public interface PaySuccessCallBack {
        void toOrder();

        void backHomePage();
    }
}
