/*
 * Finds the hospital row's logo ImageView, name ClinicalTagTextView and address TextView in the
 * item view and assigns them to the holder. Unbind nulls all three and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.ClinicalTagTextView;

public class MediniceHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediniceHospitalAdapter.ViewHolder target;

  @UiThread
  public MediniceHospitalAdapter$ViewHolder_ViewBinding(MediniceHospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // tv_name is looked up as ClinicalTagTextView, so the row layout must declare that view type
    // or this lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClinicalTagTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MediniceHospitalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
