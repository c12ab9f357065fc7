/*
 * Binds the six view fields of a SearchPersonAdapter row holder to views found by id in the row's
 * root view, and clears them again on unbind. The constructor must run before the fields are used,
 * and unbind throws if called a second time.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPersonAdapter.ViewHolder target;

  public SearchPersonAdapter$ViewHolder_ViewBinding(SearchPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row layout makes this constructor throw, naming the field in the
    // message.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    // mButton is looked up as an ImageView, so the view with this id in the layout must be an
    // ImageView or the lookup throws.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.mButton, "field 'mButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvUserCity = null;
    target.tvUserSex = null;
    target.tvUserAge = null;
    target.mButton = null;
  }
}
