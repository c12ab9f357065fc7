/*
 * ButterKnife binding for CaptainCertificationActivity: the constructor finds each required view
 * in the source view, casts it into the activity's fields and wires the image and submit views to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CaptainCertificationActivity_ViewBinding implements Unbinder {
  private CaptainCertificationActivity target;

  private View imgJobProveView;

  private View tvSubmitView;

  public CaptainCertificationActivity_ViewBinding(CaptainCertificationActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CaptainCertificationActivity_ViewBinding(final CaptainCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.radioPatient = Utils.findRequiredViewAsType(source, R.id.radio_patient, "field 'radioPatient'", RadioButton.class);
    target.radioRelation = Utils.findRequiredViewAsType(source, R.id.radio_relation, "field 'radioRelation'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // The image and submit views are also kept in fields so unbind can detach their click
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_job_prove, "field 'imgJobProve' and method 'onViewClicked'");
    target.imgJobProve = Utils.castView(view, R.id.img_job_prove, "field 'imgJobProve'", ImageView.class);
    imgJobProveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    CaptainCertificationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.radioPatient = null;
    target.radioRelation = null;
    target.mRadioGroup = null;
    target.imgJobProve = null;
    target.tvSubmit = null;
    target.editDescription = null;

    imgJobProveView.setOnClickListener(null);
    imgJobProveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
