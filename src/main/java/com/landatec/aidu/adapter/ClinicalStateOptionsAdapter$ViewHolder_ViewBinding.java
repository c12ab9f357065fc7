/*
 * Connects a ClinicalStateOptionsAdapter row holder to its CheckBox, found by R.id.mCheckbox in
 * the row's root view, and clears that field again when unbind is called.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ClinicalStateOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicalStateOptionsAdapter.ViewHolder target;

  @UiThread
  public ClinicalStateOptionsAdapter$ViewHolder_ViewBinding(ClinicalStateOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicalStateOptionsAdapter.ViewHolder target = this.target;
    // The first unbind nulls the holder reference, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
  }
}
