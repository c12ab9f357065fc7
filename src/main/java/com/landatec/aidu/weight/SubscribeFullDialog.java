/*
 * Shows a centered, cancelable notice dialog from the layout_dialog_subscribe_full layout, closed
 * by tapping the img_know image. ButterKnife binds that image and its click handler through the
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

public class SubscribeFullDialog extends Dialog{
    Context context;
    @BindView(R.id.img_know)
    ImageView imgKnow;

    public SubscribeFullDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public SubscribeFullDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_dialog_subscribe_full);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // Runs last, because binding searches the decor view for img_know, which exists only once
        // setContentView has inflated the layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_know)
    public void onViewClicked() {
        dismiss();
    }
}
