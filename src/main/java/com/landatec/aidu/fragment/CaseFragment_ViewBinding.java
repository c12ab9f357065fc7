/*
 * Looks up the nine views of CaseFragment's layout by id when bound and clears them again in
 * unbind. Each lookup names its field, so a missing id or a wrong view type fails with a message
 * that says which field.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  public CaseFragment_ViewBinding(CaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so a layout missing one of these
    // ids fails here, at bind time.
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    target.tvTumourType = Utils.findRequiredViewAsType(source, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPowerState = Utils.findRequiredViewAsType(source, R.id.tv_power_state, "field 'tvPowerState'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvLinchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tvLinchuang'", TextView.class);
    target.tvAllBody = Utils.findRequiredViewAsType(source, R.id.tv_all_body, "field 'tvAllBody'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseFragment target = this.target;
    // target is nulled before the fields are, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds its views after unbind.
    target.tvBaseMsg = null;
    target.tvTumourType = null;
    target.tvFamily = null;
    target.tvTime = null;
    target.tvPowerState = null;
    target.tvDescription = null;
    target.mRecyclerview = null;
    target.tvLinchuang = null;
    target.tvAllBody = null;
  }
}
