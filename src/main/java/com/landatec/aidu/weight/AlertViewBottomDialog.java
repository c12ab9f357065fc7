/*
 * Bottom action sheet with an optional title, two option rows and a cancel row, stretched to
 * screen width. A Builder collects context, title, options, style and listener, and build()
 * constructs the dialog, which fills its views at once; the caller then calls show(). Tapping an
 * option reports index 0 or 1 to the listener and closes the sheet.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.ScreenUtils;

public class AlertViewBottomDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private boolean isCancel = false;
    private OnItemClickListener onItemClickListener;
    private TextView tvTitle;
    private View line1;
    private TextView tvItem1;
    private TextView tvItem2;
    private String[] data;
    private String title;
    private Style style;

    public enum Style {
        TITLE,
        No_TITLE
    }

    /**
     * Builder.context must be set, since both the themed super constructor and the width lookup
     * need it.
     */
    public AlertViewBottomDialog(Builder builder) {
        super(builder.context, R.style.RoundedDialogTheme);
        this.context = builder.context;
        this.onItemClickListener = builder.onItemClickListener;
        this.title = builder.title;
        this.isCancel = builder.isCancel;
        this.data = builder.data;
        this.style = builder.style;
        initView();
    }


    public void initView() {
        setContentView(R.layout.alert_view_bottom);
        // Back presses and outside touches never close the sheet, so it closes only through its
        // rows or a dismiss call.
        this.setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 获取屏幕宽度
        p.width = ScreenUtils.getScreenWidth((Activity) context);
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.ActionSheetAnimation);
        tvTitle = dialogWindow.findViewById(R.id.alert_bottom_message_title);
        line1 = dialogWindow.findViewById(R.id.alert_bottom_message_line1);
        tvItem1 = dialogWindow.findViewById(R.id.alert_bottom_message_item1);
        tvItem1.setOnClickListener(this);
        tvItem2 = dialogWindow.findViewById(R.id.alert_bottom_message_item2);
        tvItem2.setOnClickListener(this);
        getWindow().findViewById(R.id.alert_bottom_cancel).setOnClickListener(this);
        // A null or empty title leaves the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // With fewer than two options both rows keep their layout text; options past the second
        // are ignored.
        if (data != null && data.length >= 2) {
            tvItem1.setText(data[0]);
            tvItem2.setText(data[1]);
        }

        // A null style acts like TITLE and keeps the title and its divider visible.
        if (style == Style.No_TITLE) {
            tvTitle.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Without a listener, option taps do nothing and the sheet stays open; the cancel row
        // dismisses without notifying anyone.
        switch (v.getId()) {
            case R.id.alert_bottom_message_item1:
                if (onItemClickListener != null) {
                    // The listener runs before dismiss, so the dialog is still showing during the
                    // callback.
                    onItemClickListener.onItemClick(0);
                    this.dismiss();
                }
                break;
            case R.id.alert_bottom_message_item2:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                    this.dismiss();
                }
                break;
            case R.id.alert_bottom_cancel:
                this.dismiss();
                break;
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives 0 for the first option row and 1 for the second.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Unset fields stay null or false; only context must be set before build().
     */
    public static class Builder {
        private Context context;
        private boolean isCancel = false;
        private OnItemClickListener onItemClickListener;
        private String[] data;
        private String title;
        private Style style;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancel(boolean cancel) {
            isCancel = cancel;
            return this;
        }

        public Builder setData(String[] data) {
            this.data = data;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public AlertViewBottomDialog build() {
            return new AlertViewBottomDialog(this);
        }

    }
}
