/*
 * Binds the eight view fields of a SearchTopicListAdapter row holder to views in the row layout by
 * resource id, and nulls them on unbind. Each lookup checks both presence and type, so the layout
 * must contain every id with a matching view class. Unbinding twice throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchTopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTopicListAdapter.ViewHolder target;

  public SearchTopicListAdapter$ViewHolder_ViewBinding(SearchTopicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgCertificate = Utils.findRequiredViewAsType(source, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerInfo = Utils.findRequiredViewAsType(source, R.id.tv_answer_info, "field 'tvAnswerInfo'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // Like every field here, img_cover is required, so a row layout without it fails as soon as
    // the holder is built.
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchTopicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.tvQuestion = null;
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.imgCertificate = null;
    target.tvAnswer = null;
    target.tvAnswerInfo = null;
    target.imgShare = null;
    target.img_cover = null;
  }
}
