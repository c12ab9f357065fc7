/*
 * Binds ChemotherapyActivity's layout views into its fields by resource id, and routes clicks on
 * seven rows and the save text to the activity's single onViewClicked(View), which must tell them
 * apart by the clicked view. The constructor sets all fields and listeners at once, and unbind
 * later clears the same set. Each clickable view is also kept in a private field here, because
 * unbind still has to detach its listener after the activity's fields are nulled.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChemotherapyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private ChemotherapyActivity target;
  /**
   * Clickable views kept only so unbind can remove their listeners; each is assigned once in the
   * constructor.
   */
  private View viewRlMedicine;
  private View viewRlDate;
  private View viewRlHospital;
  private View viewRlAssess;
  private View viewRlSideeffect;
  private View viewRlNote;
  private View viewTvSave;
  private View viewRlEndDate;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window; call it only after the content view is set, or the required lookups
   * fail.
   */
  public ChemotherapyActivity_ViewBinding(ChemotherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent from
   * source or the view has another type. A layout change that drops or retypes one of these ids
   * therefore fails here at bind time rather than as a null later.
   */
  public ChemotherapyActivity_ViewBinding(ChemotherapyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first, so the same instance can be
    // cast for the field, stored for unbind and given the listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewMedicine = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_medicine, "field 'mRecyclerviewMedicine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    viewRlMedicine = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once. All eight listeners pass the
    // clicked view, and the activity decides what to do by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditTextMedicineNum = Utils.findRequiredViewAsType(source, R.id.mEditText_medicine_num, "field 'mEditTextMedicineNum'", EditText.class);
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    viewRlHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    viewRlAssess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    viewRlSideeffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = Utils.castView(view, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    viewRlNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save button is a TextView rather than a RelativeLayout, but it shares the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    viewRlEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    ChemotherapyActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the window is gone, even if
    // the activity object lives on.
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

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes; the stored views are then dropped as well.
    viewRlMedicine.setOnClickListener(null);
    viewRlMedicine = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewRlHospital.setOnClickListener(null);
    viewRlHospital = null;
    viewRlAssess.setOnClickListener(null);
    viewRlAssess = null;
    viewRlSideeffect.setOnClickListener(null);
    viewRlSideeffect = null;
    viewRlNote.setOnClickListener(null);
    viewRlNote = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlEndDate.setOnClickListener(null);
    viewRlEndDate = null;
  }
}
