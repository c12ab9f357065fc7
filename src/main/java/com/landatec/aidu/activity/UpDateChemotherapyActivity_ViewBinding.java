/*
 * Connects UpDateChemotherapyActivity's fields to the views in its layout and wires eight of them,
 * seven rows plus the save text, to the activity's onViewClicked. Each clickable view is looked up
 * once, cast into its field and kept in a private field here so that unbind can later detach its
 * listener. The one-argument constructor searches the activity's decor view. unbind reverses all
 * of this: it nulls every view field on the activity, then removes each click listener and drops
 * the kept view.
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

public class UpDateChemotherapyActivity_ViewBinding implements Unbinder {
  private UpDateChemotherapyActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views. The listeners capture
   * target, so leaving them attached would keep the activity reachable from its views.
   */
  private View rlMedicineView;
  private View rlDateView;
  private View rlHospitalView;
  private View rlAssessView;
  private View rlSideeffectView;
  private View rlNoteView;
  private View tvSaveView;
  private View rlEndDateView;

  public UpDateChemotherapyActivity_ViewBinding(UpDateChemotherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public UpDateChemotherapyActivity_ViewBinding(final UpDateChemotherapyActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view in the same three steps: find it, cast it into its field,
    // then store it and give it a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewMedicine = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_medicine, "field 'mRecyclerviewMedicine'", RecyclerView.class);
    // The description names both the field and the click method, so an error for a missing
    // rl_medicine view mentions both.
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    rlMedicineView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each click passes the view itself, so
    // one onViewClicked serves all eight sources and can tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks need only a typed lookup and are not kept in this class.
    target.mEditTextMedicineNum = Utils.findRequiredViewAsType(source, R.id.mEditText_medicine_num, "field 'mEditTextMedicineNum'", EditText.class);
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save text is bound the same way as the rows and uses the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The end-date row follows the same pattern as the other rows, so its view is also kept for
    // unbind.
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateChemotherapyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // dropped.
    this.target = null;

    // All 22 view fields on the activity are nulled, so it holds no references to the views after
    // unbinding.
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

    // Detaching each listener and dropping the kept view removes the listeners' link from the view
    // tree back to the activity. This relies on the constructor having stored all eight views,
    // since each one is dereferenced here without a null check.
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
