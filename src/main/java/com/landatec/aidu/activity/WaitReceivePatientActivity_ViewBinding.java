/*
 * Connects the @BindView fields of WaitReceivePatientActivity to views found under the given root.
 * It sends clicks on img_back and tv_get_patient to the activity's onViewClicked. unbind clears
 * every field and detaches both listeners. It must follow binding and may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WaitReceivePatientActivity_ViewBinding implements Unbinder {
  private WaitReceivePatientActivity target;

  private View view7f0801b5;

  private View view7f0803a9;

  public WaitReceivePatientActivity_ViewBinding(WaitReceivePatientActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitReceivePatientActivity_ViewBinding(final WaitReceivePatientActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target, so a single lookup serves both, and the view is
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0801b5 = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before passing one
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPatientIcon = Utils.findRequiredViewAsType(source, R.id.img_patient_icon, "field 'imgPatientIcon'", ImageView.class);
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    target.tvConfirmedTime = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // tv_get_patient is the accept button. Debouncing keeps a quick double tap from sending the
    // accept request twice.
    view = Utils.findRequiredView(source, R.id.tv_get_patient, "field 'tvGetPatient' and method 'onViewClicked'");
    target.tvGetPatient = Utils.castView(view, R.id.tv_get_patient, "field 'tvGetPatient'", TextView.class);
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreatmentExperience = Utils.findRequiredViewAsType(source, R.id.tv_treatment_experience, "field 'tvTreatmentExperience'", TextView.class);
    target.llTreatmentExperience = Utils.findRequiredViewAsType(source, R.id.ll_treatment_experience, "field 'llTreatmentExperience'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitReceivePatientActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgPatientIcon = null;
    target.tvCancer = null;
    target.tvConfirmedTime = null;
    target.mFlowlayout = null;
    target.tvProjectName = null;
    target.tvCompany = null;
    target.tvGetPatient = null;
    target.tvTreatmentExperience = null;
    target.llTreatmentExperience = null;

    // Only the two clickable views are held here. Every other view is reached only through the
    // activity's fields.
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
  }
}
