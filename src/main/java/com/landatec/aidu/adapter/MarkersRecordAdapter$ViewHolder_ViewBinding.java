/*
 * Binds the single text view of a MarkersRecordAdapter.ViewHolder by resource id, and clears it in
 * unbind. A second unbind call throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MarkersRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkersRecordAdapter.ViewHolder target;

  public MarkersRecordAdapter$ViewHolder_ViewBinding(MarkersRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMedinice = Utils.findRequiredViewAsType(source, R.id.tv_medinice, "field 'tvMedinice'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkersRecordAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedinice = null;
  }
}
