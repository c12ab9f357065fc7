/*
 * Wires the four views of an invite-people row into a ViewHolder's fields and later clears them.
 * The constructor looks each view up by id in the row and assigns it to the holder. unbind
 * releases the holder once, and a second call throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InviteTopicPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteTopicPeopleAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the row layout must hold all four ids.
   */
  public InviteTopicPeopleAdapter$ViewHolder_ViewBinding(InviteTopicPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.imgInvite = Utils.findRequiredViewAsType(source, R.id.img_invite, "field 'imgInvite'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteTopicPeopleAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind work once only: a repeat call finds null
    // and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.imgInvite = null;
  }
}
