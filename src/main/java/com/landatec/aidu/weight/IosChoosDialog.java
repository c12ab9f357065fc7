/*
 * Shows a bottom sheet with a report action and a cancel action. The layout is inflated in
 * onCreate, which Dialog.show runs the first time the dialog is shown. show then makes the window
 * screen-wide and full-height at the bottom and installs that view. Tapping report calls the
 * registered reportCallBack and closes; cancel or the rl area only closes.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class IosChoosDialog extends Dialog{


    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    private View view;
    private DisplayMetrics displayMetrics;
    reportCallBack reportCallBack;

    public IosChoosDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        // The screen metrics are read once here, and show uses their widthPixels as the window
        // width.
        displayMetrics= context.getResources().getDisplayMetrics();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TranslateAnimation ta1 =new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        //进入动画为从底部向上位移
        ta1.setInterpolator(new DecelerateInterpolator());
        ta1.setDuration(200);
        // The view waits 150 ms, then slides for 200 ms from one own-height below to its place.
        ta1.setStartOffset(150);
        view=View.inflate(mContext, R.layout.dialog_bottom_report,null);
        view.setAnimation(ta1);
        setCancelable(true);
        ButterKnife.bind(this,view);

    }

    @Override
    public void show() {
        // super.show must run first because on the first show it triggers onCreate, which creates
        // view; calling setContentView before it would install null.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = displayMetrics.widthPixels;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setContentView(view);
    }

    @OnClick({R.id.tv_report, R.id.tv_cancel, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                // Expects setReportCallBack to have been called before the report row can be
                // tapped.
                reportCallBack.report();
                dismiss();
                break;
            case R.id.tv_cancel:
            // The rl area behaves like cancel by falling through to the same dismiss.
            case R.id.rl:
                dismiss();
                break;
        }
    }
    public void setReportCallBack(reportCallBack reportCallBack) {
        this.reportCallBack = reportCallBack;
    }
    public interface reportCallBack{
        void report();
    };
}
