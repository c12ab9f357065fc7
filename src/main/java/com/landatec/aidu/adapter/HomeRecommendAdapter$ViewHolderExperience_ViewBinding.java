/*
 * Binds the twelve views of a patient-experience row into a ViewHolderExperience: the author
 * avatar, name and captain badge, the title and summary, a single-picture view, and a three-slot
 * picture grid with its more-count label and containers. The adapter later toggles these same
 * fields' visibility for each item, so every one must resolve here or the holder cannot be built.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class HomeRecommendAdapter$ViewHolderExperience_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderExperience target;

  public HomeRecommendAdapter$ViewHolderExperience_ViewBinding(
      HomeRecommendAdapter.ViewHolderExperience target, View source) {
    this.target = target;

    // Lookups search below source, the inflated row, so ids shared with other row layouts, such as
    // img_avatar, resolve to this row's own view.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgCaptain = Utils.findRequiredViewAsType(source, R.id.img_captain, "field 'imgCaptain'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // imgOnePic is a plain ImageView, while the grid slots below are RoundImageView, matching the
    // field types declared in the holder.
    target.imgOnePic = Utils.findRequiredViewAsType(source, R.id.img_one_pic, "field 'imgOnePic'", ImageView.class);
    target.imgPicOne = Utils.findRequiredViewAsType(source, R.id.img_pic_one, "field 'imgPicOne'", RoundImageView.class);
    target.imgPicTwo = Utils.findRequiredViewAsType(source, R.id.img_pic_two, "field 'imgPicTwo'", RoundImageView.class);
    target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.img_pic_three, "field 'imgPicThree'", RoundImageView.class);
    target.tvMorePic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", TextView.class);
    target.rlMorePic = Utils.findRequiredViewAsType(source, R.id.rl_more_pic, "field 'rlMorePic'", RelativeLayout.class);
    target.rlShowPic = Utils.findRequiredViewAsType(source, R.id.rl_show_pic, "field 'rlShowPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderExperience target = this.target;
    // Unbinding twice throws; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.imgCaptain = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgOnePic = null;
    target.imgPicOne = null;
    target.imgPicTwo = null;
    target.imgPicThree = null;
    target.tvMorePic = null;
    target.rlMorePic = null;
    target.rlShowPic = null;
  }
}
