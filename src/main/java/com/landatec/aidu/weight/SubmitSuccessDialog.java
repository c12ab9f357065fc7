/*
 * Shows a centered, cancelable dialog built from the dialog_submit_success layout, where tapping
 * the close image dismisses it. ButterKnife finds that image and wires its click through the
 * companion binding class.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class SubmitSuccessDialog extends Dialog{
    Context context;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public SubmitSuccessDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public SubmitSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_submit_success);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // Must come after setContentView, because binding looks up img_close in the window's decor
        // view and fails if the layout is not set yet.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
