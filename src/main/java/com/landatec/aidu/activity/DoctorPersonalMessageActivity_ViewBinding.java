/*
 * Binds a DoctorPersonalMessageActivity's fields to its layout views and makes the strengths and
 * profile texts call its onViewClicked. unbind clears all of this. The two clickable views are
 * kept here so unbind can detach their listeners, and a binding can be unbound only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DoctorPersonalMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value afterwards marks the binding as spent.
   */
  private DoctorPersonalMessageActivity target;

  private View goodFieldView;

  private View personalProfileView;

  public DoctorPersonalMessageActivity_ViewBinding(DoctorPersonalMessageActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPersonalMessageActivity_ViewBinding(final DoctorPersonalMessageActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or its view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgUserphoto = Utils.findRequiredViewAsType(source, R.id.img_userphoto, "field 'imgUserphoto'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvProfessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_profession_title, "field 'tvProfessionTitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tvDepartments'", TextView.class);
    target.tvGoodCancer = Utils.findRequiredViewAsType(source, R.id.tv_good_cancer, "field 'tvGoodCancer'", TextView.class);
    View view;
    // Both clickable texts share one onViewClicked, which switches on the view id to choose the
    // edit type.
    view = Utils.findRequiredView(source, R.id.tv_good_field, "field 'tvGoodField' and method 'onViewClicked'");
    target.tvGoodField = Utils.castView(view, R.id.tv_good_field, "field 'tvGoodField'", TextView.class);
    goodFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_profile, "field 'tvPersonalProfile' and method 'onViewClicked'");
    target.tvPersonalProfile = Utils.castView(view, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
    personalProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DoctorPersonalMessageActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgUserphoto = null;
    target.tvNickname = null;
    target.tvProfessionTitle = null;
    target.tvHospital = null;
    target.tvDepartments = null;
    target.tvGoodCancer = null;
    target.tvGoodField = null;
    target.tvPersonalProfile = null;
    target.llDoctor = null;
    target.mNestedScrollView = null;

    // Dropping the listeners ends their hold on the activity they captured when they were created.
    goodFieldView.setOnClickListener(null);
    goodFieldView = null;
    personalProfileView.setOnClickListener(null);
    personalProfileView = null;
  }
}
