/*
 * Finds the hospital name text and the divider view for HospitalChildAdapter.ViewHolder and clears
 * both on unbind. A second unbind throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HospitalChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalChildAdapter.ViewHolder target;

  @UiThread
  public HospitalChildAdapter$ViewHolder_ViewBinding(HospitalChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // The divider is bound as a plain View with findRequiredView, so only its presence is checked
    // and not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.line = null;
  }
}
