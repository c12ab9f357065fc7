/*
 * Connects a ViewHolderDaily to the fourteen views of a daily-post row: the avatar, name and user
 * note, the text, one large picture, three grid pictures with a more-count label and their
 * containers, and a link card's title and description. The constructor runs when ButterKnife.bind
 * is called from the holder's constructor. unbind clears exactly the same set of fields, so
 * afterwards the holder keeps no reference to the row's views.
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

public class HomeRecommendAdapter$ViewHolderDaily_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderDaily target;

  public HomeRecommendAdapter$ViewHolderDaily_ViewBinding(HomeRecommendAdapter.ViewHolderDaily target,
      View source) {
    // Kept so unbind can reach the holder later; null means the binding has already been released.
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOnePic = Utils.findRequiredViewAsType(source, R.id.img_one_pic, "field 'imgOnePic'", ImageView.class);
    // The three grid slots must be RoundImageView in the layout; any other widget class at these
    // ids makes the cast fail with an exception naming the field.
    target.imgPicOne = Utils.findRequiredViewAsType(source, R.id.img_pic_one, "field 'imgPicOne'", RoundImageView.class);
    target.imgPicTwo = Utils.findRequiredViewAsType(source, R.id.img_pic_two, "field 'imgPicTwo'", RoundImageView.class);
    target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.img_pic_three, "field 'imgPicThree'", RoundImageView.class);
    target.tvMorePic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", TextView.class);
    target.rlMorePic = Utils.findRequiredViewAsType(source, R.id.rl_more_pic, "field 'rlMorePic'", RelativeLayout.class);
    target.rlShowPic = Utils.findRequiredViewAsType(source, R.id.rl_show_pic, "field 'rlShowPic'", RelativeLayout.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_link_description, "field 'tvLinkDescription'", TextView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderDaily target = this.target;
    // Guards against a double release: the second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserMsg = null;
    target.tvTitle = null;
    target.imgOnePic = null;
    target.imgPicOne = null;
    target.imgPicTwo = null;
    target.imgPicThree = null;
    target.tvMorePic = null;
    target.rlMorePic = null;
    target.rlShowPic = null;
    target.tvLinkTitle = null;
    target.tvLinkDescription = null;
    target.rlLink = null;
  }
}
