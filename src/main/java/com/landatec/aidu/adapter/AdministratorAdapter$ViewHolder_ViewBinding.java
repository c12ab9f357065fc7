/*
 * Connects an AdministratorAdapter.ViewHolder to its avatar and delete image views and nulls them
 * in unbind; ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AdministratorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdministratorAdapter.ViewHolder target;

  @UiThread
  public AdministratorAdapter$ViewHolder_ViewBinding(AdministratorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view is not an
    // ImageView.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministratorAdapter.ViewHolder target = this.target;
    // With target cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imgDelete = null;
  }
}
