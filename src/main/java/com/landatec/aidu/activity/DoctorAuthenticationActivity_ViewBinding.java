/*
 * Binds DoctorAuthenticationActivity's toolbar, text inputs and tappable views by id, and attaches
 * debounced click listeners to four of them: the user photo, the confirm text, textWell and the
 * doctor proof image. All four listeners call the same onViewClicked with the tapped view, so the
 * activity tells them apart by that view. unbind nulls every bound field, detaches the four
 * listeners and drops this binding's reference to the activity, after which a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DoctorAuthenticationActivity_ViewBinding implements Unbinder {
  private DoctorAuthenticationActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View imgUserPhotoView;

  private View tvSureView;

  private View textWellView;

  private View imgDoctorProveView;

  public DoctorAuthenticationActivity_ViewBinding(DoctorAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAuthenticationActivity_ViewBinding(final DoctorAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // findRequiredView and castView are called separately here because the same view must be both
    // stored in a field and given a listener, unlike the plain fields bound with
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto' and method 'onViewClicked'");
    target.imgUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    imgUserPhotoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // These EditText fields are only bound, with no listener, so unbind just nulls them.
    target.editHospitalName = Utils.findRequiredViewAsType(source, R.id.edit_hospital_name, "field 'editHospitalName'", EditText.class);
    target.editKeshi = Utils.findRequiredViewAsType(source, R.id.edit_keshi, "field 'editKeshi'", EditText.class);
    target.editZhicheng = Utils.findRequiredViewAsType(source, R.id.edit_zhicheng, "field 'editZhicheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_well, "field 'textWell' and method 'onViewClicked'");
    target.textWell = Utils.castView(view, R.id.text_well, "field 'textWell'", TextView.class);
    textWellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDoctorName = Utils.findRequiredViewAsType(source, R.id.edit_doctor_name, "field 'editDoctorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_doctor_prove, "field 'imgDoctorProve' and method 'onViewClicked'");
    target.imgDoctorProve = Utils.castView(view, R.id.img_doctor_prove, "field 'imgDoctorProve'", ImageView.class);
    imgDoctorProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorAuthenticationActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgUserPhoto = null;
    target.editHospitalName = null;
    target.editKeshi = null;
    target.editZhicheng = null;
    target.tvSure = null;
    target.textWell = null;
    target.editDoctorName = null;
    target.imgDoctorProve = null;

    // Each listener captures the final target activity, so removing the listeners stops the views
    // from keeping the activity reachable after unbinding.
    imgUserPhotoView.setOnClickListener(null);
    imgUserPhotoView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    textWellView.setOnClickListener(null);
    textWellView = null;
    imgDoctorProveView.setOnClickListener(null);
    imgDoctorProveView = null;
  }
}
