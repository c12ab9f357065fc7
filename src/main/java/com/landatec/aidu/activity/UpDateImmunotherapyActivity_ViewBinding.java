/*
 * Finds the toolbar, seven row layouts, the save text, a set of title and value texts, three lists
 * and a number field under a root view, and stores each in the activity's field of the same name.
 * The seven rows and the save text get click listeners that all call the activity's one
 * onViewClicked, passing the tapped view. The binder holds the activity and those eight views, so
 * unbind can null the activity's 22 view fields and then detach the eight listeners. A second
 * unbind throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds UpDateImmunotherapyActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UpDateImmunotherapyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first so a repeated call fails its
   * check.
   */
  private UpDateImmunotherapyActivity target;

  /**
   * This and the seven fields below hold the tapped views only so unbind can remove their
   * listeners after the activity's own fields are cleared.
   */
  private View rlDateView;

  private View rlEndDateView;

  private View rlMedicineView;

  private View rlHospitalView;

  private View rlAssessView;

  private View rlSideeffectView;

  private View rlNoteView;

  private View tvSaveView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpDateImmunotherapyActivity_ViewBinding(UpDateImmunotherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Everything is looked up under source, so passing a view other than the decor view binds from
   * that subtree. Each required lookup throws on the first missing id, and the lookups after it
   * are never made.
   */
  public UpDateImmunotherapyActivity_ViewBinding(final UpDateImmunotherapyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Clickable views are found untyped first and then cast, because the same view also receives a
    // listener. The message names both the field and the handler, so a failure shows which binding
    // needed the id.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on a row reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    rlMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The assess and side-effect rows are clickable containers; their texts tvAssess and
    // tvSideeffect are looked up separately below, without listeners.
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = Utils.castView(view, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The save text is the only view other than the rows wired to onViewClicked here, and it is
    // cast to TextView rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups get no listener, so on unbind only their fields are cleared.
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
    target.mRecyclerviewMedicine = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_medicine, "field 'mRecyclerviewMedicine'", RecyclerView.class);
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    // An EditText is required here; a plain TextView with this id fails the cast and throws.
    target.mEditTextMedicineNum = Utils.findRequiredViewAsType(source, R.id.mEditText_medicine_num, "field 'mEditTextMedicineNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateImmunotherapyActivity target = this.target;
    // Throws on a second unbind instead of silently doing nothing, since target is nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are removed; both sets end null, so the
    // activity holds no views after unbinding.
    target.toolBar = null;
    target.rlDate = null;
    target.rlEndDate = null;
    target.rlMedicine = null;
    target.rlHospital = null;
    target.rlAssess = null;
    target.rlSideeffect = null;
    target.rlNote = null;
    target.tvAssess = null;
    target.tvSideeffect = null;
    target.tvNote = null;
    target.tvSave = null;
    target.tvHospital = null;
    target.tvMedicineDate = null;
    target.tvMedicineEndDate = null;
    target.tvPic = null;
    target.mRecyclerviewPic = null;
    target.tvNoteTitle = null;
    target.tvAssessTitle = null;
    target.mRecyclerviewMedicine = null;
    target.mRecyclerviewSideeffect = null;
    target.mEditTextMedicineNum = null;

    // Removing each listener drops the anonymous listener, which holds the activity through its
    // captured target.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
    rlMedicineView.setOnClickListener(null);
    rlMedicineView = null;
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
  }
}
