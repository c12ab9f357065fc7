/*
 * Builds the version notice in initView, where both buttons dismiss the dialog and then report to
 * one SureCallBack; setData fills the text and decides whether back or an outside tap may close
 * it.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.UpdateVersonBean;

/**
 * New-version dialog: shows the release notes; "立即更新" calls sure(), "暂不更新" calls cancel().
 * A forced update cannot be dismissed by back or an outside tap.
 */
public class UpdateVersionDialog extends Dialog {

    private TextView tvContent;
    /**
     * Null until setSureCallBack is called; while null, the buttons only dismiss and report
     * nothing.
     */
    private SureCallBack sureCallBack;

    public UpdateVersionDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_update_version);
        getWindow().setGravity(Gravity.CENTER);
        tvContent = findViewById(R.id.tv_update_content);
        findViewById(R.id.tv_update_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureCallBack != null) {
                    sureCallBack.sure();
                }
            }
        });
        findViewById(R.id.tv_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureCallBack != null) {
                    sureCallBack.cancel();
                }
            }
        });
    }

    /**
     * Both cancel flags take the inverse of the force flag, so a forced update leaves only the two
     * buttons to close the dialog; data must not be null, as getContent is called on it directly.
     */
    public void setData(UpdateVersonBean.DataBean data) {
        tvContent.setText(data.getContent());
        setCancelable(!data.isForceUpdate());
        setCanceledOnTouchOutside(!data.isForceUpdate());
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void sure();

        void cancel();
    }
}
