/*
 * Shows a centred, cancelable dialog with a text field for an invite code and two image buttons.
 * ButterKnife binds the views and routes both buttons to onViewClicked. Confirming with non-empty
 * text hands that text to the InviteCodeCallBack set through setInviteCallBack, clears the field
 * and dismisses. Confirming with empty text, or pressing close, only dismisses.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

/**
 * 录入邀请码
 */
public class InviteCodeDialog extends Dialog {
    Context context;
    InviteCodeCallBack inviteCodeCallBack;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_sure)
    ImageView imgSure;
    public InviteCodeDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public InviteCodeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public void setInviteCallBack(InviteCodeCallBack inviteCodeCallBack) {
        this.inviteCodeCallBack = inviteCodeCallBack;
    }

    private void initView() {
        setContentView(R.layout.dialog_invite_code);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // ButterKnife.bind must follow setContentView, because it looks the fields up in the
        // layout that was just set.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_close, R.id.img_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_sure:
                // The text is not trimmed, so a code made only of spaces still counts as non-empty
                // and is passed on.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    inviteCodeCallBack.code(mEdittext.getText().toString());
                    // Clearing the field means the dialog starts empty if it is shown again.
                    mEdittext.setText("");
                    dismiss();

                } else {
                    dismiss();
                }
                break;
        }
    }

    public interface InviteCodeCallBack {
        void code(String data);
    }
}
