/*
 * Binds a MedicineChildAdapter.ViewHolder's name text and divider view by resource id, and nulls
 * both in unbind. A second unbind call throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MedicineChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineChildAdapter.ViewHolder target;

  public MedicineChildAdapter$ViewHolder_ViewBinding(MedicineChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // findRequiredView returns a plain View with no type cast, since the divider is only shown or
    // hidden.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MedicineChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.line = null;
  }
}
