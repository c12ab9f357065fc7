/*
 * Fills the four view fields of the DoctorServicesAdapter row holder from the row view and nulls
 * them on unbind, which may run only once per instance.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DoctorServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorServicesAdapter.ViewHolder target;

  public DoctorServicesAdapter$ViewHolder_ViewBinding(DoctorServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException naming the field, so every id used
    // here must exist in the service row layout.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvPirce = null;
  }
}
