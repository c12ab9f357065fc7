/*
 * Modal dialog that shows the dialog_custom_loading layout centred on the screen. Back and outside
 * taps cannot close it, so whoever shows it must also call dismiss.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.landatec.aidu.R;

public class CustomLoadingDialog extends Dialog {
    Context context;

    public CustomLoadingDialog(Context context) {
        // Defaults to the LoadingDialog theme when the caller gives no theme.
        this(context, R.style.LoadingDialog);
    }

    public CustomLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_custom_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }
}
