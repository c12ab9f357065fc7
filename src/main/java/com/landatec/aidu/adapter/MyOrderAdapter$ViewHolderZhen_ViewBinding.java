/*
 * Assigns the seven view fields of MyOrderAdapter.ViewHolderZhen from its row layout and releases
 * them in unbind. ButterKnife.bind in the holder's constructor creates it, and the instance holds
 * the target until unbind; any further unbind throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class MyOrderAdapter$ViewHolderZhen_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolderZhen target;

  @UiThread
  public MyOrderAdapter$ViewHolderZhen_ViewBinding(MyOrderAdapter.ViewHolderZhen target,
      View source) {
    this.target = target;

    target.imgDa = Utils.findRequiredViewAsType(source, R.id.img_da, "field 'imgDa'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // imgIcon is a RoundImageView in this row, where the adapter loads the doctor avatar with
    // Glide; imgDa is a plain ImageView.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolderZhen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its view references; @CallSuper requires any
    // subclass that overrides unbind to call this version.
    target.imgDa = null;
    target.tvState = null;
    target.imgIcon = null;
    target.tvDoctorName = null;
    target.tvServiceType = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
