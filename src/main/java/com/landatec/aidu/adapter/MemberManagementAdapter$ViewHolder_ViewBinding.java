/*
 * Finds the member row's eight views (checkbox, avatar, user name, role label, role icon, label
 * container, row container and a plain View) and stores them on the holder. Unbind clears target
 * before nulling each field, so a second call throws IllegalStateException instead of touching a
 * released holder.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MemberManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberManagementAdapter.ViewHolder target;

  @UiThread
  public MemberManagementAdapter$ViewHolder_ViewBinding(MemberManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails while the binding is built if its id is missing from the row layout or the
    // view has a different type.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.imgAuthentication = Utils.findRequiredViewAsType(source, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // This field is a plain View, so findRequiredView is used with no type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    MemberManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvAuthentication = null;
    target.imgAuthentication = null;
    target.llAuthentication = null;
    target.llItem = null;
    target.view = null;
  }
}
