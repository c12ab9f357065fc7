/*
 * Resolves the eight views of a video row into a ViewHolderVideo. These include two thumbnail
 * views, imgThumbHeng and imgThumbShu, and the rlVideo container, which the adapter hands together
 * to PicUtils.loadVideThumb. unbind drops all eight references once and throws if it is called
 * again.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HomeRecommendAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderVideo target;

  public HomeRecommendAdapter$ViewHolderVideo_ViewBinding(HomeRecommendAdapter.ViewHolderVideo target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPlayButton = Utils.findRequiredViewAsType(source, R.id.img_play_button, "field 'imgPlayButton'", ImageView.class);
    // Each of the two thumbnail ids must exist in the row layout; a missing one throws here when
    // the holder is built.
    target.imgThumbHeng = Utils.findRequiredViewAsType(source, R.id.img_thumb_heng, "field 'imgThumbHeng'", ImageView.class);
    target.imgThumbShu = Utils.findRequiredViewAsType(source, R.id.img_thumb_shu, "field 'imgThumbShu'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserMsg = null;
    target.tvTitle = null;
    target.imgPlayButton = null;
    target.imgThumbHeng = null;
    target.imgThumbShu = null;
    target.rlVideo = null;
  }
}
