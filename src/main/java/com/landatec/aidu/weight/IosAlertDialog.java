/*
 * Wraps a themed Dialog around an inflated alert layout and exposes chained setters that fill its
 * title, message and two buttons. builder() must run first: it inflates the layout, stores the
 * views in fields and creates the dialog, and every other method reads those fields. The button
 * setters only record that a button was configured. show() turns those flags into visibility just
 * before displaying, so the order of the setters does not matter.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landatec.aidu.R;

/**
 * iOS-style alert: new IosAlertDialog(context).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show().
 * An empty title or message is not shown; each button dismisses the dialog and then calls its
 * listener.
 */
public class IosAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout llBg;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;
    /**
     * Set only by the button setters and read by setLayout(); a button that is never configured
     * stays hidden.
     */
    private boolean showNeg = false;
    private boolean showPos = false;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        // Inflated with a null parent, so the root's own layout params from the XML are not
        // applied; the background width is set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ios_alert_dialog, null);
        llBg = view.findViewById(R.id.ll_ios_alert_bg);
        tvTitle = view.findViewById(R.id.tv_ios_alert_title);
        tvMsg = view.findViewById(R.id.tv_ios_alert_msg);
        btnNeg = view.findViewById(R.id.btn_ios_alert_neg);
        btnPos = view.findViewById(R.id.btn_ios_alert_pos);
        line = view.findViewById(R.id.line_ios_alert);

        // A new dialog and new view fields are created on each builder() call, so calling it again
        // discards everything configured before.
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        // Width comes from the display metrics. On a 1080-pixel-wide screen the background is
        // (int) 918.0 = 918 px wide, since the cast truncates any fraction; the height wraps its
        // content.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 85% of the screen width
        llBg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the title row instead of
        // showing an empty line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, int colorRes, final View.OnClickListener listener) {
        showPos = true;
        // A null or empty text falls back to the default label. colorRes must be a color resource
        // id, because ContextCompat.getColor resolves it through the context.
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setTextColor(ContextCompat.getColor(context, colorRes));
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; then the listener, if there is one, gets the
                // clicked view, so a null listener just closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, int colorRes, final View.OnClickListener listener) {
        showNeg = true;
        // Same fallback as the positive button: null or empty text shows the default cancel label.
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setTextColor(ContextCompat.getColor(context, colorRes));
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    private void setLayout() {
        // The divider shows only when both flags are set. For example, a positive button alone
        // gives pos VISIBLE, neg GONE and line GONE.
        btnPos.setVisibility(showPos ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNeg ? View.VISIBLE : View.GONE);
        line.setVisibility(showPos && showNeg ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Visibility is applied here, not in the setters, so the final set of configured buttons
        // decides the layout.
        setLayout();
        dialog.show();
    }
}
