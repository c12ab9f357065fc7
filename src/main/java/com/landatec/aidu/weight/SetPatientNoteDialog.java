/*
 * Shows a centred note-input dialog built on the shared common layout, using its title, input box
 * and two buttons. Confirm trims the input and rejects an empty note with a toast, leaving the
 * dialog open. Otherwise it dismisses the dialog and passes the trimmed note to the callback set
 * through setSureCallBack.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;

/**
 * Input dialog for the investigator's note on a patient; 确定 hands the text to sure(String).
 */
public class SetPatientNoteDialog extends Dialog {

    private EditText etNote;
    /**
     * Optional. When it is null, a confirmed note is dropped once the dialog closes.
     */
    private SureCallBack sureCallBack;

    public SetPatientNoteDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setText("设置备注");
        tvTitle.setVisibility(View.VISIBLE);
        etNote = findViewById(R.id.et_common_input);
        etNote.setHint("请输入备注内容");
        etNote.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_common_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input, such as three spaces, count as empty, so
                // the check below rejects it.
                String note = etNote.getText().toString().trim();
                if (TextUtils.isEmpty(note)) {
                    ToastUtil.show("请输入备注内容");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback always sees it
                // already closed.
                dismiss();
                if (sureCallBack != null) {
                    sureCallBack.sure(note);
                }
            }
        });
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void sure(String note);
    }
}
