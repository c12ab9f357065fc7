/*
 * Looks up the six views of an article row by id, stores them in a ViewHolderArticle, and releases
 * them on unbind. ButterKnife.bind finds this class by the holder's nested binary name plus the
 * _ViewBinding suffix, then calls this constructor with the holder and its item view.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class HomeRecommendAdapter$ViewHolderArticle_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderArticle target;

  public HomeRecommendAdapter$ViewHolderArticle_ViewBinding(
      HomeRecommendAdapter.ViewHolderArticle target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row layout or the view there has another type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgCaptain = Utils.findRequiredViewAsType(source, R.id.img_captain, "field 'imgCaptain'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.imgCaptain = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgCover = null;
  }
}
