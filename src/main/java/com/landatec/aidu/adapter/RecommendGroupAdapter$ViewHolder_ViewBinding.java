/*
 * Binds the icon and check-mark image fields of a recommended-group row holder to views found by
 * id under the row, and nulls them on unbind. Clearing the target reference first means a second
 * unbind throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class RecommendGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGroupAdapter.ViewHolder target;

  @UiThread
  public RecommendGroupAdapter$ViewHolder_ViewBinding(RecommendGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws immediately if either id is missing from the row or the view is not an ImageView.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgChecked = null;
  }
}
