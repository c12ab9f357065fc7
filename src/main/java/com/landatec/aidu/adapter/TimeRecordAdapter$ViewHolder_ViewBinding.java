/*
 * Connects each view field of a TimeRecordAdapter row holder to the view with the matching id in
 * the row layout, and later clears those fields. The constructor looks up all 22 fields from the
 * row view in one pass and keeps the holder. unbind drops the holder reference before nulling the
 * fields, so a second unbind call throws instead of clearing twice. ButterKnife.bind in the
 * holder's constructor reaches this class through its name, so renaming either class breaks that
 * link.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;
import com.landatec.aidu.custom.NoClickExpandableTextView;

public class TimeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. A null value is the marker that the bindings
   * are already cleared.
   */
  private TimeRecordAdapter.ViewHolder target;

  public TimeRecordAdapter$ViewHolder_ViewBinding(TimeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the row view, the id, a description of the field and the expected class.
    // ButterKnife throws when the id is missing or the view has another type, and the description
    // goes into that message. Because of this, the row layout must contain every id looked up here
    // or creating a holder fails.
    target.iconUserAvatar = Utils.findRequiredViewAsType(source, R.id.icon_user_avatar, "field 'iconUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_certification, "field 'tvUserCertification'", TextView.class);
    // The id names a checkbox, but the field and the requested class are ImageView, so the view
    // behind checkbox_attention must be an ImageView or a subclass of it.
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
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.imgThumbHeng = Utils.findRequiredViewAsType(source, R.id.img_thumb_heng, "field 'imgThumbHeng'", ImageView.class);
    target.imgThumbShu = Utils.findRequiredViewAsType(source, R.id.img_thumb_shu, "field 'imgThumbShu'", ImageView.class);
    target.imgPlayButton = Utils.findRequiredViewAsType(source, R.id.img_play_button, "field 'imgPlayButton'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_link_description, "field 'tvLinkDescription'", TextView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before nulling the field. The null check then makes a repeated
    // call fail fast, and the local still lets the fields below be cleared.
    TimeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to this row's views. A field read after
    // this returns null.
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
    target.rlVideo = null;
    target.imgThumbHeng = null;
    target.imgThumbShu = null;
    target.imgPlayButton = null;
    target.tvVideoTime = null;
    target.tvLinkDescription = null;
    target.tvLinkTitle = null;
    target.rlLink = null;
  }
}
