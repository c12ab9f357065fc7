/*
 * Binds the single avatar ImageView of IMGroupMemberAdapter.ViewHolder from an item view and sets
 * it back to null on unbind. Lookup throws if img_avatar is missing or is not an ImageView, and
 * unbinding twice throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IMGroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IMGroupMemberAdapter.ViewHolder target;

  @UiThread
  public IMGroupMemberAdapter$ViewHolder_ViewBinding(IMGroupMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
  }
}
