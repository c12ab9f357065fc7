/*
 * Shows a centered, cancelable result dialog whose icon, title and description are chosen by
 * setMode, and which closes from its close image. The layout is inflated and bound in the
 * constructor, so setMode may be called any time after construction, before or while the dialog is
 * showing.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class CertificateResultDialog extends Dialog {

    Context context;

    public CertificateResultDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public CertificateResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private void initView() {
        setContentView(R.layout.dialog_certificate_result);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    /**
     * Only 1 and 2 are matched explicitly; any other value, such as 0 or 3, falls through to the
     * under-review look. For type 1 the des argument is ignored and fixed text is shown.
     */
    public void setMode(int type, String des){
        if (type == 1){//提交成功
            imgIcon.setImageResource(R.mipmap.icon_submit_success);
            tvTitle.setText("提交成功");
            tvDes.setText("您已提交待审核\n审核成功后，个人中心会自动更新您的身份");
        }else if (type == 2){//失败
            imgIcon.setImageResource(R.mipmap.icon_certificate_fail);
            tvTitle.setText("认证失败");
            tvDes.setText(des);
        }else{//审核中
            imgIcon.setImageResource(R.mipmap.icon_audit_now);
            tvTitle.setText("审核中…");
            tvDes.setText(des);
        }
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
