/*
 * Fills the delete icon and name text fields of one MarkersAdapter row holder from that row's
 * view, and clears them again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MarkersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkersAdapter.ViewHolder target;

  public MarkersAdapter$ViewHolder_ViewBinding(MarkersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkersAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelete = null;
    target.tvName = null;
  }
}
