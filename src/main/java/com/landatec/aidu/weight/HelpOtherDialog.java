/*
 * Shows a centered, non-cancelable dialog asking the user to help a friend, and switches to a
 * success panel when the user confirms. The constructor sets the layout and binds views. setData
 * then fills both panels from a HelpDialogBean: it loads images with Glide, sizes each image view
 * to its bitmap's proportions, and hides a button whose image URL is empty. Tapping the first
 * button reports a statistics event, swaps rlHelp for rlSuccess and calls SureCallBack.sure, while
 * the second button and the close icon only dismiss. Both setData and setSureCallBack must run
 * before the first button is tapped, because that path reads the bean and the callback with no
 * null checks.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.HelpDialogBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助好友助力dialog
 */
public class HelpOtherDialog extends Dialog {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_user_avatar)
    ImageView imgUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_btn_one)
    ImageView imgBtnOne;
    @BindView(R.id.img_btn_two)
    ImageView imgBtnTwo;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.img_bg_success)
    ImageView imgBgSuccess;
    @BindView(R.id.img_user_avatar_success)
    ImageView imgUserAvatarSuccess;
    @BindView(R.id.tv_user_name_success)
    TextView tvUserNameSuccess;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    /**
     * Used for Glide loads, preference reads and event reporting.
     */
    Context context;
    /**
     * Set only by setData; setEvent reads it through a chain of getters.
     */
    HelpDialogBean helpDialogBean;
    /**
     * Called after the success panel is shown; it stays null until setSureCallBack is called.
     */
    SureCallBack sureCallBack;
    public HelpOtherDialog(Context context) {
        // Applies the app's DialogTheme style.
        this(context, R.style.DialogTheme);
    }


    public HelpOtherDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * 初始化dialog
     */
    private void initView() {
        setContentView(R.layout.dialog_help_other);
        // The back key and outside taps do not dismiss the dialog; only the second button and the
        // close icon do.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Binding runs after setContentView because it searches the window's views for the ids.
        ButterKnife.bind(this);
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    @OnClick({R.id.img_btn_one, R.id.img_btn_two, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm path: it reports the event first, then swaps the panels, then calls the
            // callback, so the success panel is already visible when sure() runs.
            case R.id.img_btn_one:
                setEvent();
                rlHelp.setVisibility(View.GONE);
                rlSuccess.setVisibility(View.VISIBLE);
                sureCallBack.sure();
                break;
            // Declining and closing both dismiss without reporting an event or calling the
            // callback.
            case R.id.img_btn_two:
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Reports e_activity_cheating with the activity id as attr and the stored phone, which falls
     * back to an empty string when none is saved.
     */
    private void setEvent() {
        Map<String, String> map = new HashMap();
        map.put("attr", String.valueOf(helpDialogBean.getData().getActivity().getId()));
        map.put("phone", (String) SPUtils.getParam(context, "phone", ""));
        DataStatisticsUtils.reportEvent(context, "e_activity_cheating", map);
    }

    /**
     * Stores the bean for setEvent and starts the image loads. The Glide callbacks run later, so
     * views may be resized after the dialog is already visible.
     */
    public void setData(HelpDialogBean helpDialogBean) {
        this.helpDialogBean = helpDialogBean;


        // SIZE_ORIGINAL loads the full bitmap so its real width and height drive the layout. The
        // height is the layout width times the bitmap's height over its width, multiplied before
        // dividing to keep integer precision. For example, a 600-pixel-wide view with a 1000x500
        // bitmap gets a height of 600*500/1000 = 300.
        Glide.with(context).asBitmap().load(helpDialogBean.getData().getActivity().getLogo()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                ViewGroup.LayoutParams lp = imgLogo.getLayoutParams();
                lp.height = (lp.width * height / width);
                imgLogo.setImageBitmap(resource);
            }
        });
        // Applies the same aspect-ratio sizing to the success-panel background.
        Glide.with(context).asBitmap().load(helpDialogBean.getData().getActivity().getFeedback_logo()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();
                ViewGroup.LayoutParams lp = imgBgSuccess.getLayoutParams();
                lp.height = (lp.width * height / width);
                imgBgSuccess.setImageBitmap(resource);
            }
        });
        // TextUtils.isEmpty treats null and empty alike; either one hides the confirm button
        // instead of loading it.
        if (!TextUtils.isEmpty(helpDialogBean.getData().getActivity().getConfirm_button())){
            Glide.with(context).asBitmap().load(helpDialogBean.getData().getActivity().getConfirm_button()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    ViewGroup.LayoutParams lp = imgBtnOne.getLayoutParams();
                    lp.height = (lp.width * height / width);
                    imgBtnOne.setImageBitmap(resource);
                }
            });
        }else {
            imgBtnOne.setVisibility(View.GONE);
        }

        // Applies the same rule to the second button.
        if (!TextUtils.isEmpty(helpDialogBean.getData().getActivity().getCancel_button())){
            Glide.with(context).asBitmap().load(helpDialogBean.getData().getActivity().getCancel_button()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    ViewGroup.LayoutParams lp = imgBtnTwo.getLayoutParams();
                    lp.height = (lp.width * height / width);
                    imgBtnTwo.setImageBitmap(resource);
                }
            });
        }else {
            imgBtnTwo.setVisibility(View.GONE);
        }


        // The avatar is loaded once for each panel and cropped to a circle.
        Glide.with(context).load(helpDialogBean.getData().getUser().getAvatar_url()).circleCrop().into(imgUserAvatar);
        Glide.with(context).load(helpDialogBean.getData().getUser().getAvatar_url()).circleCrop().into(imgUserAvatarSuccess);
        tvUserName.setText(helpDialogBean.getData().getUser().getName());
        tvUserNameSuccess.setText(helpDialogBean.getData().getUser().getName());
        // The success message embeds the user's name.
        tvMsg.setText("您为" + helpDialogBean.getData().getUser().getName() + "助力成功");
    }


    /**
     * The caller implements this to act on confirmation; it is invoked from the click handler on
     * the UI thread.
     */
    public interface SureCallBack {
        void sure();
    }
}
