/*
 * Shows a centered, cancelable prompt with a close image and a go-to-write image. The close image
 * only dismisses; the other opens MyBaseCaseActivity through ActivityUtils with a bundle whose
 * isHave flag is 0, then dismisses. The context given at construction must be an Activity for that
 * jump, since it is cast.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.MyBaseCaseActivity;
import com.landatec.aidu.utils.ActivityUtils;

public class CreateCaseDialog extends Dialog {

    /**
     * Kept for the activity jump in onViewClicked rather than the dialog's own themed wrapper
     * context.
     */
    Context context;

    public CreateCaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public CreateCaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_go_write)
    ImageView imgGoWrite;

    /**
     * Layout inflation precedes ButterKnife.bind, which needs both image ids present in it.
     */
    private void initView() {
        setContentView(R.layout.dialog_create_case);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close, R.id.img_go_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_go_write:
                Bundle bundle = new Bundle();
                bundle.putInt("isHave", 0);
                ActivityUtils.jumpToActivity((Activity) context, MyBaseCaseActivity.class, bundle);
                dismiss();
                break;
        }
    }
}
