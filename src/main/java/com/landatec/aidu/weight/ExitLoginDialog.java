/*
 * Confirmation dialog for logging out that the back key cannot close. A tap on img_sure first runs
 * the caller's SureCallBack and then dismisses the dialog. The click is wired by ButterKnife.bind
 * in initView.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class ExitLoginDialog extends Dialog {
    Context context;
    @BindView(R.id.img_sure)
    ImageView imgSure;
    /**
     * Must be set through setSureCallBack before the user can tap img_sure.
     */
    SureCallBack sureCallBack;

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public ExitLoginDialog(Context context) {
        this(context, R.style.DialogTheme);

    }

    public ExitLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_exit_login);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_sure)
    public void onViewClicked() {
        // The callback runs before dismiss, while the dialog is still showing. With no callback
        // set, this call throws a NullPointerException.
        sureCallBack.sure();
        dismiss();
    }

    /**
     * Called once for each confirm tap, on the thread that handled the click.
     */
    public interface SureCallBack{
        void sure();
    }
}
