/*
 * Fills each view field of a TimeRecord2Adapter.ViewHolder from the row's root view and clears
 * them again on unbind. The constructor uses ButterKnife's Utils.findRequiredViewAsType for each
 * id, which fails at once if a view is missing or has the wrong type. The quoted field name is
 * used only in that failure message. unbind drops the holder and nulls every field, and can run
 * only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;
import com.landatec.aidu.custom.NoClickExpandableTextView;

public class TimeRecord2Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings were already cleared.
     */
    private TimeRecord2Adapter.ViewHolder target;

    public TimeRecord2Adapter$ViewHolder_ViewBinding(TimeRecord2Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source row by id and casts the view to the given class, so the
        // layout's view for each id must be that class or a subclass of it.
        target.iconUserAvatar = Utils.findRequiredViewAsType(source, R.id.icon_user_avatar, "field 'iconUserAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_certification, "field 'tvUserCertification'", TextView.class);
        // The view with id checkbox_attention is bound as an ImageView, so the layout must declare
        // it as an ImageView or a subclass.
        target.imgAttention = Utils.findRequiredViewAsType(source, R.id.checkbox_attention, "field 'imgAttention'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoClickExpandableTextView.class);
        target.imgOnePic = Utils.findRequiredViewAsType(source, R.id.img_one_pic, "field 'imgOnePic'", ImageView.class);
        target.imgPicOne = Utils.findRequiredViewAsType(source, R.id.img_pic_one, "field 'imgPicOne'", RoundImageView.class);
        target.imgPicTwo = Utils.findRequiredViewAsType(source, R.id.img_pic_two, "field 'imgPicTwo'", RoundImageView.class);
        target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.img_pic_three, "field 'imgPicThree'", RoundImageView.class);
        target.tvMorePic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", TextView.class);
        target.rlMorePic = Utils.findRequiredViewAsType(source, R.id.rl_more_pic, "field 'rlMorePic'", RelativeLayout.class);
        target.rlShowPic = Utils.findRequiredViewAsType(source, R.id.rl_show_pic, "field 'rlShowPic'", RelativeLayout.class);
        target.checkSupport = Utils.findRequiredViewAsType(source, R.id.check_support, "field 'checkSupport'", CheckBox.class);
        target.checkComment = Utils.findRequiredViewAsType(source, R.id.check_comment, "field 'checkComment'", CheckBox.class);
        target.rlvideoBg = Utils.findRequiredViewAsType(source, R.id.rl_video_bg, "field 'rlvideoBg'", RelativeLayout.class);
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    }

    @Override
    public void unbind() {
        TimeRecord2Adapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of quietly clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the holder is released even though it is still held in a
        // local.
        this.target = null;

        // Nulling the fields means the holder no longer keeps references to this row's views once
        // it is unbound.
        target.iconUserAvatar = null;
        target.tvUserName = null;
        target.tvUserCertification = null;
        target.imgAttention = null;
        target.tvContent = null;
        target.imgOnePic = null;
        target.imgPicOne = null;
        target.imgPicTwo = null;
        target.imgPicThree = null;
        target.tvMorePic = null;
        target.rlMorePic = null;
        target.rlShowPic = null;
        target.checkSupport = null;
        target.checkComment = null;
        target.rlvideoBg = null;
        target.mPlayerContainer = null;
        target.imgThumb = null;
    }
}
