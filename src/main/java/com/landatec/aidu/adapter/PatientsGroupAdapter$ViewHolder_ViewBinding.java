/*
 * Looks up the five views of a PatientsGroupAdapter.ViewHolder by id from the row view and assigns
 * them into its fields. unbind sets those fields and its own target back to null. A second call to
 * unbind throws IllegalStateException because target is already null.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PatientsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientsGroupAdapter.ViewHolder target;

  public PatientsGroupAdapter$ViewHolder_ViewBinding(PatientsGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.llJoined = Utils.findRequiredViewAsType(source, R.id.ll_joined, "field 'llJoined'", LinearLayout.class);
    target.llMemberNum = Utils.findRequiredViewAsType(source, R.id.ll_member_num, "field 'llMemberNum'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientsGroupAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind; the holder fields were already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroup = null;
    target.tvGroupMemberNum = null;
    target.llJoined = null;
    target.llMemberNum = null;
    target.tvMessage = null;
  }
}
