/*
 * A centred, full-width dialog that shows one home banner image and logs analytics events. setData
 * stores the banner record and loads its logo. Tapping the image logs a click event with the
 * banner id, opens the target screen through JumpActivityUtils using the banner's modal, source,
 * share and title fields, then closes. The close icon logs a close event and closes.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.HomeBanner;
import com.landatec.aidu.utils.JumpActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class HomePageBannerDialog extends Dialog {
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.img_close)
    ImageView imgClose;
    Context context;
    ConversationInfo v2TIMConversation;
    /**
     * Set by setData. Both click cases dereference it, so setData must run before the dialog can
     * be tapped.
     */
    HomeBanner.DataBeanX.DataBean dataBean;

    public HomePageBannerDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public HomePageBannerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }


    private void initView() {
        setContentView(R.layout.dialog_homepage_banner);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, with the height following the image.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close, R.id.img_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The banner id is sent as a string under the key "source_id", the same key the
                // click event uses.
                Utils.MobEventValue(context, "action_close_modal", "source_id", String.valueOf(dataBean.getId()));
                dismiss();
                break;
            case R.id.img_banner:
                Utils.MobEventValue(context, "action_click_modal", "source_id", String.valueOf(dataBean.getId()));
                // The last argument is a fixed label string rather than a field of the banner.
                JumpActivityUtils.jumpLocalActivity(context, dataBean.getModal(), dataBean.getSource(), dataBean.getShare_url(), dataBean.getShare_title(), dataBean.getTitle(),"弹窗");
                dismiss();
                break;
        }
    }

    public void setData(HomeBanner.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
        Glide.with(context).load(dataBean.getLogo()).into(imgBanner);
    }
}
