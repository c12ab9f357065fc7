/*
 * Binds the record row's single medicine TextView from the item view into the holder and nulls it
 * again on unbind. Target is cleared first, so calling unbind twice throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MediniceRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediniceRecordAdapter.ViewHolder target;

  @UiThread
  public MediniceRecordAdapter$ViewHolder_ViewBinding(MediniceRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMedinice = Utils.findRequiredViewAsType(source, R.id.tv_medinice, "field 'tvMedinice'", TextView.class);
  }

  @Override
  public void unbind() {
    MediniceRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedinice = null;
  }
}
