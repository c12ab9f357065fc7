/*
 * Connects a DoctorHomePageActivity to the views of its layout. The constructor looks up each view
 * by id, stores it in the activity's fields and wires three of them to the activity's
 * onViewClicked. unbind reverses all of that. The three clickable views are also kept here so
 * unbind can detach their listeners. A binding must be built after the layout is set, and unbind
 * may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DoctorHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null here marks the binding as already cleared.
   */
  private DoctorHomePageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other two view fields below
   * serve the same purpose.
   */
  private View backView;

  private View imgRightView;

  private View tvOrderView;

  public DoctorHomePageActivity_ViewBinding(DoctorHomePageActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorHomePageActivity_ViewBinding(final DoctorHomePageActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw, so the layout
    // must carry every id bound here.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    View view;
    // Clickable views use the plain lookup so the same View can be cast into the field, remembered
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Back, the right image and the order text all route to one onViewClicked, which must tell
    // them apart by view id. The debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num, "field 'tvPatientNum'", TextView.class);
    target.tvVoluntaryClinics = Utils.findRequiredViewAsType(source, R.id.tv_voluntary_clinics, "field 'tvVoluntaryClinics'", TextView.class);
    target.tvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
    target.tvExclusiveDoctor = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_doctor, "field 'tvExclusiveDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorHomePageActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.back = null;
    target.imgRight = null;
    target.toolBar = null;
    target.tvDoctorName = null;
    target.tvTitle = null;
    target.tvOffice = null;
    target.tvHospital = null;
    target.tvGood = null;
    target.tvPatientNum = null;
    target.tvVoluntaryClinics = null;
    target.tvInquiry = null;
    target.tvExclusiveDoctor = null;
    target.tvOrder = null;
    target.tvDescription = null;

    // The listeners capture the activity, so removing them stops these views from keeping a
    // reference to it.
    backView.setOnClickListener(null);
    backView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
