/*
 * Shows a centred, two-button reminder on the shared common layout saying the user's case record
 * has gone un-updated. "Not now" only dismisses. "Go update" dismisses and then opens
 * MineMyCaseActivity from the stored activity, with no extras.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.utils.ActivityUtils;

/**
 * Reminds the user that the case has not been updated for a month; "去更新" opens my case page.
 */
public class UpdateCaseDialog extends Dialog {

    /**
     * Kept because the navigation below starts from this activity.
     */
    private Activity activity;

    public UpdateCaseDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setText("更新病历");
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvMsg = findViewById(R.id.tv_common_msg);
        tvMsg.setText("您的病历已超过30天未更新，及时更新病历可以为您匹配更合适的临床招募项目");
        tvMsg.setVisibility(View.VISIBLE);
        TextView tvCancel = findViewById(R.id.tv_common_cancel);
        tvCancel.setText("暂不更新");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvSure = findViewById(R.id.tv_common_sure);
        tvSure.setText("去更新");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the case page is started, so it is not left over that
                // screen.
                dismiss();
                // The null bundle opens the case page with no extras.
                ActivityUtils.jumpToActivity(activity, MineMyCaseActivity.class, null);
            }
        });
    }
}
