/*
 * Binds OtherStatePatientActivity's annotated view fields to views found by id in a view tree. Six
 * of these views also get a DebouncingOnClickListener that forwards clicks to onViewClicked, which
 * tells them apart by view id. unbind clears every field and detaches each listener, so the views
 * no longer reference the activity.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class OtherStatePatientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  private OtherStatePatientActivity target;

  /**
   * This and the following five fields keep the clickable views so unbind can remove their
   * listeners.
   */
  private View imgBackView;

  private View tvNoteView;

  private View imgCallPatientView;

  private View imgLookCaseView;

  private View tvBottomLeftView;

  private View tvBottomRightView;

  public OtherStatePatientActivity_ViewBinding(OtherStatePatientActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherStatePatientActivity_ViewBinding(final OtherStatePatientActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View and then cast, so the field and the
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced clicks are passed to onViewClicked, where the img_back branch finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.imgPatientIcon = Utils.findRequiredViewAsType(source, R.id.img_patient_icon, "field 'imgPatientIcon'", ImageView.class);
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    tvNoteView = view;
    // Note clicks reach onViewClicked, which opens the note dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_patient, "field 'imgCallPatient' and method 'onViewClicked'");
    target.imgCallPatient = Utils.castView(view, R.id.img_call_patient, "field 'imgCallPatient'", ImageView.class);
    imgCallPatientView = view;
    // Call clicks reach onViewClicked, which acts only after the patient detail has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_look_case, "field 'imgLookCase' and method 'onViewClicked'");
    target.imgLookCase = Utils.castView(view, R.id.img_look_case, "field 'imgLookCase'", ImageView.class);
    imgLookCaseView = view;
    // Case clicks likewise need the loaded detail before opening the case screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    tvBottomLeftView = view;
    // Left-button clicks open NotFollowActivity with the current stage and id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
    // Right-button clicks advance the stage, with a confirmation dialog first at stage 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherStatePatientActivity target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the activity's fields lets the bound views be released with the layout.
    target.imgBack = null;
    target.imgPatientIcon = null;
    target.tvCancer = null;
    target.tvTag = null;
    target.tvNote = null;
    target.imgCallPatient = null;
    target.imgLookCase = null;
    target.tvProjectName = null;
    target.tvCompany = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;

    // Each listener holds the activity as target, so removing it breaks that reference from the
    // view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
    imgCallPatientView.setOnClickListener(null);
    imgCallPatientView = null;
    imgLookCaseView.setOnClickListener(null);
    imgLookCaseView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
  }
}
