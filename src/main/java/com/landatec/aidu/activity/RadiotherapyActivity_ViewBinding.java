/*
 * Connects a RadiotherapyActivity to the views of its layout. The constructor looks up each view
 * by resource id and stores it in the matching activity field. It also hooks ten of those views to
 * the activity's single onViewClicked handler, and unbind reverses all of it. Lookups go through
 * ButterKnife's Utils, which throws an IllegalStateException naming the field when an id is absent
 * from the view tree or the view has another class. A layout change that drops or retypes any of
 * these views therefore fails when binding, not later. The binding holds the activity until unbind
 * clears it, and unbind can succeed only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class RadiotherapyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is the only sign that the bindings
   * were already cleared.
   */
  private RadiotherapyActivity target;

  /**
   * Each ...ClickView field keeps the view a click listener was set on, apart from the activity's
   * own field. This lets unbind still remove the listener after it has nulled the activity fields.
   */
  private View rlStageClickView;

  private View rlPartClickView;

  private View rlDateClickView;

  private View rlDosageClickView;

  private View rlHospitalClickView;

  private View rlAssessClickView;

  private View rlSideeffectClickView;

  private View rlNoteClickView;

  private View tvSaveClickView;

  private View rlEndDateClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup finds nothing and throws.
   */
  public RadiotherapyActivity_ViewBinding(RadiotherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls back into
   * it.
   */
  public RadiotherapyActivity_ViewBinding(final RadiotherapyActivity target, View source) {
    this.target = target;

    // Fields are assigned directly on target from this class in the same package, so those fields
    // in RadiotherapyActivity cannot be private.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing rl_stage view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onViewClicked'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    rlStageClickView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // itself on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same handler with the clicked view, so the activity
        // can tell the rows apart only from the view it is passed, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_part, "field 'rlPart' and method 'onViewClicked'");
    target.rlPart = Utils.castView(view, R.id.rl_part, "field 'rlPart'", RelativeLayout.class);
    rlPartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRadiotherapyDosage = Utils.findRequiredViewAsType(source, R.id.tv_radiotherapy_dosage, "field 'tvRadiotherapyDosage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dosage, "field 'rlDosage' and method 'onViewClicked'");
    target.rlDosage = Utils.castView(view, R.id.rl_dosage, "field 'rlDosage'", RelativeLayout.class);
    rlDosageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalClickView = view;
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
    rlAssessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The side-effect list is bound only as a RecyclerView with no listener; the row around it,
    // rl_sideeffect, carries the click.
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectClickView = view;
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
    rlNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save is the one clickable view bound as a TextView rather than a RelativeLayout, yet it
    // routes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity fields be cleared after this.target is nulled. A second
    // call finds null and throws before touching the click views.
    RadiotherapyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding; any later
    // use of them in the activity sees null.
    target.toolBar = null;
    target.tvStage = null;
    target.rlStage = null;
    target.tvPart = null;
    target.rlPart = null;
    target.tvMedicineDate = null;
    target.rlDate = null;
    target.tvRadiotherapyDosage = null;
    target.rlDosage = null;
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

    // Removing each listener detaches the anonymous listener, which captures target, from a view
    // that may outlive the binding. These click views are non-null here because the constructor
    // either sets all ten or throws.
    rlStageClickView.setOnClickListener(null);
    rlStageClickView = null;
    rlPartClickView.setOnClickListener(null);
    rlPartClickView = null;
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
    rlDosageClickView.setOnClickListener(null);
    rlDosageClickView = null;
    rlHospitalClickView.setOnClickListener(null);
    rlHospitalClickView = null;
    rlAssessClickView.setOnClickListener(null);
    rlAssessClickView = null;
    rlSideeffectClickView.setOnClickListener(null);
    rlSideeffectClickView = null;
    rlNoteClickView.setOnClickListener(null);
    rlNoteClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlEndDateClickView.setOnClickListener(null);
    rlEndDateClickView = null;
  }
}
