/*
 * Ties the two fields of IntegralDetailAdapter.ViewHolderImprove to the icon and title widgets in
 * an item view. unbind clears them again and may run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IntegralDetailAdapter$ViewHolderImprove_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.ViewHolderImprove target;

  @UiThread
  public IntegralDetailAdapter$ViewHolderImprove_ViewBinding(
      IntegralDetailAdapter.ViewHolderImprove target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from source or the widget has
    // another type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailAdapter.ViewHolderImprove target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
  }
}
