/*
 * Fills a ViewHolderCourse with the avatar, play button, cover, video container and title views
 * found in its row, and nulls them when unbound. Construction must happen after the row is
 * inflated, since every id is looked up under the source view.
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

public class HomeRecommendAdapter$ViewHolderCourse_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderCourse target;

  public HomeRecommendAdapter$ViewHolderCourse_ViewBinding(HomeRecommendAdapter.ViewHolderCourse target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgPlayButton = Utils.findRequiredViewAsType(source, R.id.img_play_button, "field 'imgPlayButton'", ImageView.class);
    // The cover is cast to RoundImageView, so the row layout must declare that widget class for
    // img_cover.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderCourse target = this.target;
    // Unbind works once; a null target marks a binder that has already been used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imgPlayButton = null;
    target.imgCover = null;
    target.rlVideo = null;
    target.tvTitle = null;
  }
}
