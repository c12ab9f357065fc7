/*
 * Binds DeleteMemberAdapter.ViewHolder's fields to the child views of one item layout and later
 * releases them. The constructor looks up each id under the given root view and writes the result
 * straight into the holder's fields, so those fields must not be private. unbind undoes this once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DeleteMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteMemberAdapter.ViewHolder target;

  @UiThread
  public DeleteMemberAdapter$ViewHolder_ViewBinding(DeleteMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type. The quoted field
    // name only labels the error raised when it does not.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.imgAuthentication = Utils.findRequiredViewAsType(source, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // This one is bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteMemberAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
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
