/*
 * Binds the eight view fields of HospitalChannelAdapter.ViewHolder from an item view and clears
 * them again. The constructor finds each id under the source view and assigns it to the holder.
 * Lookup fails if a view is missing or has the wrong type. unbind nulls the same fields and can
 * succeed only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HospitalChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private HospitalChannelAdapter.ViewHolder target;

  @UiThread
  public HospitalChannelAdapter$ViewHolder_ViewBinding(HospitalChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, and it puts
    // the quoted field name in the message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalDes = Utils.findRequiredViewAsType(source, R.id.tv_hospital_des, "field 'tvHospitalDes'", TextView.class);
    target.llHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    target.llInHospital = Utils.findRequiredViewAsType(source, R.id.ll_in_hospital, "field 'llInHospital'", LinearLayout.class);
    target.llAppointmentCheck = Utils.findRequiredViewAsType(source, R.id.ll_appointment_check, "field 'llAppointmentCheck'", LinearLayout.class);
    target.llAppointmentRegistration = Utils.findRequiredViewAsType(source, R.id.ll_appointment_registration, "field 'llAppointmentRegistration'", LinearLayout.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local first, so the field can be cleared before the holder's views
    // are released.
    HospitalChannelAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvHospitalName = null;
    target.tvHospitalDes = null;
    target.llHospital = null;
    target.llInHospital = null;
    target.llAppointmentCheck = null;
    target.llAppointmentRegistration = null;
    target.rlMenu = null;
  }
}
