/*
 * Centred confirmation dialog built from the shared common layout, with a fixed title and message.
 * The cancel button only dismisses. The confirm button dismisses and then calls sure() if a
 * callback is set. Cancelable is left at the Dialog default, so the back key also closes it
 * without any callback.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.R;

/**
 * Asks the investigator to confirm moving the patient to the next recruitment state; 确定 calls
 * sure().
 */
public class ConfirmIntoGroupDialog extends Dialog {

    private SureCallBack sureCallBack;

    public ConfirmIntoGroupDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setText("确认入组");
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvMsg = findViewById(R.id.tv_common_msg);
        tvMsg.setText("确认该患者进入下一阶段吗？");
        tvMsg.setVisibility(View.VISIBLE);
        // Only a listener is set here, so the cancel button keeps whatever label the layout gives
        // it.
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_common_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no callback set, confirming just closes the dialog.
                if (sureCallBack != null) {
                    sureCallBack.sure();
                }
            }
        });
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void sure();
    }
}
