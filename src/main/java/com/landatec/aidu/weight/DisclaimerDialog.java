/*
 * Dialog showing the dialog_disclaimer layout centred on the screen. The back key can close it,
 * and a tap on tv_know dismisses it. ButterKnife.bind wires that click through
 * DisclaimerDialog_ViewBinding, after the content view exists.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DialogSelectCircleAdapter;

public class DisclaimerDialog extends Dialog {
    Context context;
    private DialogSelectCircleAdapter dialogSelectCircleAdapter;
    @BindView(R.id.tv_know)
    TextView tvKnow;

    public DisclaimerDialog(Context context) {
        this(context, R.style.DialogTheme);

    }

    public DisclaimerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_disclaimer);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // Must follow setContentView, since binding searches the window's decor view for tv_know.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }

}
