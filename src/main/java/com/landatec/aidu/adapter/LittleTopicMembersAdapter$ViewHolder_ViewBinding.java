/*
 * Wires the avatar and name views of a topic member row into a ViewHolder and clears them on
 * unbind, which may be called only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class LittleTopicMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LittleTopicMembersAdapter.ViewHolder target;

  public LittleTopicMembersAdapter$ViewHolder_ViewBinding(LittleTopicMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view has a different type.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    LittleTopicMembersAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
  }
}
