/*
 * Binds the views of the immunotherapy entry screen to fields of an ImmunotherapyActivity and
 * routes taps on eight views (the medicine, start date, end date, hospital, assessment,
 * side-effect and note rows and the save text) to its single onViewClicked. The constructor looks
 * every view up by id under one root, assigns the activity's fields and keeps its own reference to
 * each clickable view. unbind reverses this by nulling all twenty-two fields and detaching the
 * eight listeners, and it may run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ImmunotherapyActivity_ViewBinding implements Unbinder {
  private ImmunotherapyActivity target;

  /**
   * Private copies of the eight clickable views, separate from the activity's fields, so unbind
   * can still detach listeners after those fields are nulled.
   */
  private View rlMedicineView;

  private View rlDateView;

  private View rlHospitalView;

  private View rlAssessView;

  private View rlSideeffectView;

  private View rlNoteView;

  private View tvSaveView;

  private View rlEndDateView;

  /**
   * Uses the decor view as the root, so it must run after the layout is set on the activity.
   */
  @UiThread
  public ImmunotherapyActivity_ViewBinding(ImmunotherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it; every required lookup
   * fails at once if its id is missing or the view has another type, and the message names the
   * field.
   */
  @UiThread
  public ImmunotherapyActivity_ViewBinding(final ImmunotherapyActivity target, View source) {
    this.target = target;

    // Holds each clickable view just long enough to cast it, store it and attach its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewMedicine = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_medicine, "field 'mRecyclerviewMedicine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    rlMedicineView = view;
    // Every listener forwards to the same onViewClicked, which has to branch on the clicked view;
    // the debouncing base class drops a second click that comes before the main thread has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEditTextMedicineNum and the other fields bound only with findRequiredViewAsType get no
    // listener; they are assigned for the activity to read or fill.
    target.mEditTextMedicineNum = Utils.findRequiredViewAsType(source, R.id.mEditText_medicine_num, "field 'mEditTextMedicineNum'", EditText.class);
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = Utils.castView(view, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave is a TextView rather than a row, but it is bound and debounced the same way as the
    // clickable rows.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    // Looked up last, after the save text; because each lookup throws on failure, a missing
    // earlier id leaves this field and any later ones unassigned.
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, on the main thread, after the constructor; the activity's fields are emptied first,
   * then listeners are taken off the private view copies, and any subclass override must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImmunotherapyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerviewMedicine = null;
    target.rlMedicine = null;
    target.mEditTextMedicineNum = null;
    target.tvMedicineDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.tvAssessTitle = null;
    target.tvAssess = null;
    target.rlAssess = null;
    target.tvSideeffect = null;
    target.mRecyclerviewSideeffect = null;
    target.rlSideeffect = null;
    target.tvPic = null;
    target.mRecyclerviewPic = null;
    target.tvNoteTitle = null;
    target.tvNote = null;
    target.rlNote = null;
    target.tvSave = null;
    target.tvMedicineEndDate = null;
    target.rlEndDate = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it reachable.
    rlMedicineView.setOnClickListener(null);
    rlMedicineView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlAssessView.setOnClickListener(null);
    rlAssessView = null;
    rlSideeffectView.setOnClickListener(null);
    rlSideeffectView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
  }
}
