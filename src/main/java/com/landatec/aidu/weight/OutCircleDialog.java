/*
 * Fills the shared dialog_weight_common layout with a fixed message and wires both buttons in the
 * constructor, so the views exist as soon as the dialog is built. The listener can be set at any
 * time before the confirm tap, because the click handler reads the field when it runs.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;

/**
 * Asks before leaving a circle; 确定 reports onItemClick(0), 取消 only closes.
 */
public class OutCircleDialog extends Dialog {

    private OnItemClickListener clickListener;

    public OutCircleDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvMsg = findViewById(R.id.tv_common_msg);
        tvMsg.setText("确定要退出圈子吗？");
        tvMsg.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_common_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing happens before the callback, and with no listener set the confirm button
                // only closes.
                dismiss();
                if (clickListener != null) {
                    clickListener.onItemClick(0);
                }
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
