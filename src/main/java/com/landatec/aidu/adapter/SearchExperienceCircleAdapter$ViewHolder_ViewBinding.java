/*
 * Binds the eleven views of an experience-circle search row into
 * SearchExperienceCircleAdapter.ViewHolder and releases them again. The constructor runs during
 * ButterKnife.bind in the holder's constructor. unbind nulls every field it set and may be called
 * only once.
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

public class SearchExperienceCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchExperienceCircleAdapter.ViewHolder target;

  public SearchExperienceCircleAdapter$ViewHolder_ViewBinding(
      SearchExperienceCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws when the id is absent from source or the found view is not the requested
    // class, and it quotes the field name in the message. The three small picture slots must be
    // RoundImageView, not just ImageView.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    SearchExperienceCircleAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here instead of clearing an
    // already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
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
