/*
 * Fills the six view fields of a HomeSearchFAQAdapter.ViewHolder from its row view when
 * constructed, and sets them back to null on unbind so the holder no longer keeps those views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HomeSearchFAQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchFAQAdapter.ViewHolder target;

  public HomeSearchFAQAdapter$ViewHolder_ViewBinding(HomeSearchFAQAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup must find a view with this id and type under source, or construction fails with
    // an error that names the quoted field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchFAQAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so calling it again throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views and their content are untouched.
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvTag = null;
    target.tvNum = null;
  }
}
