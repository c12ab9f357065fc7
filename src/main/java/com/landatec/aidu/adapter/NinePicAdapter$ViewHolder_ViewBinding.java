/*
 * Binds the one image view of a picture cell to NinePicAdapter.ViewHolder, and clears it on
 * unbind, which may run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class NinePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NinePicAdapter.ViewHolder target;

  @UiThread
  public NinePicAdapter$ViewHolder_ViewBinding(NinePicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout lacks mImageview or if that view is not an ImageView.
    target.mImageview = Utils.findRequiredViewAsType(source, R.id.mImageview, "field 'mImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NinePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageview = null;
  }
}
