/*
 * Reuses the shared dialog_weight_common layout, hiding its divider and button row so that only
 * the icon and message remain. The constructor creates the view fields, so setData can be called
 * any time after it. show() schedules the automatic close on the message view.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landatec.aidu.R;

/**
 * Toast-like notice with an icon and a line of text; it closes itself after two seconds or on a
 * tap.
 */
public class RewardSuccessDialog extends Dialog {

    private ImageView imgIcon;
    private TextView tvMsg;

    public RewardSuccessDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        imgIcon = findViewById(R.id.img_common_icon);
        tvMsg = findViewById(R.id.tv_common_msg);
        findViewById(R.id.line_common).setVisibility(View.GONE);
        findViewById(R.id.ll_common_buttons).setVisibility(View.GONE);
        // Only the message view takes the closing tap; taps outside close through
        // setCanceledOnTouchOutside.
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(String msg, int iconRes) {
        imgIcon.setImageResource(iconRes);
        imgIcon.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // The delayed close is posted on the message view, and the isShowing check skips a dialog
        // that a tap already closed. Each show() call posts another close.
        tvMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 2000);
    }
}
