/*
 * Connects UpdateRadiotherapyActivity's toolbar, many text views, two recycler views and ten
 * tappable views to its fields. Taps on the stage, part, dosage, hospital, assess, side-effect,
 * note, date and end-date rows and on the save text all go to onViewClicked. Unlike the other
 * screens' bindings, the note row here is also an activity field, so unbind nulls it along with
 * the rest. The constructor keeps each clicked view privately, and unbind uses those references to
 * detach the listeners. Calling unbind again throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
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
 * Binds UpdateRadiotherapyActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UpdateRadiotherapyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; when null, the binding counts as released and another unbind
   * throws.
   */
  private UpdateRadiotherapyActivity target;

  /**
   * One reference per view given a listener, ten in all, kept so unbind can still reach them after
   * the activity's fields are nulled.
   */
  private View rlStageView;

  private View rlPartView;

  private View rlDosageView;

  private View rlHospitalView;

  private View rlAssessView;

  private View rlSideeffectView;

  private View rlNoteView;

  private View tvSaveView;

  private View rlDateView;

  private View rlEndDateView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateRadiotherapyActivity_ViewBinding(UpdateRadiotherapyActivity target) {
    // The decor view only contains these ids once the activity's layout is set, so constructing
    // earlier makes the toolBar lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Listeners capture this final target, so they keep calling the activity until unbind removes
   * them.
   */
  public UpdateRadiotherapyActivity_ViewBinding(final UpdateRadiotherapyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom and the first missing or wrongly typed view throws, so the views
    // below are left unbound.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each clickable row is found once and cast to RelativeLayout for its field; the same View is
    // kept and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onViewClicked'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    rlStageView = view;
    // Debounced: after a tap, clicks on all debounced views are ignored until the listener's
    // posted re-enable runs, so a fast double tap on stage triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same handler, so onViewClicked can only tell
        // them apart by the view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part, "field 'rlPart' and method 'onViewClicked'");
    target.rlPart = Utils.castView(view, R.id.rl_part, "field 'rlPart'", RelativeLayout.class);
    rlPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dosage, "field 'rlDosage' and method 'onViewClicked'");
    target.rlDosage = Utils.castView(view, R.id.rl_dosage, "field 'rlDosage'", RelativeLayout.class);
    rlDosageView = view;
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
    // The note row is also an activity field here and is cast like the other rows, so a note view
    // that is not a RelativeLayout throws here.
    view = Utils.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = Utils.castView(view, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler views and tvPic are display fields placed between the listener-bearing rows;
    // they get no listener.
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    // The date rows are bound after the recyclers, so if both a recycler id and rl_date are
    // missing, the recycler is reported because it is checked first.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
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
    // The remaining text views are display-only fields, assigned directly by typed lookup.
    target.tvMedicineDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_date, "field 'tvMedicineDate'", TextView.class);
    target.tvMedicineEndDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_end_date, "field 'tvMedicineEndDate'", TextView.class);
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvRadiotherapyDosage = Utils.findRequiredViewAsType(source, R.id.tv_radiotherapy_dosage, "field 'tvRadiotherapyDosage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRadiotherapyActivity target = this.target;
    // The first unbind nulls this.target, so a later call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, rlNote included, is nulled, so activity code must
    // not read them after unbind.
    target.toolBar = null;
    target.rlStage = null;
    target.rlPart = null;
    target.rlDosage = null;
    target.rlHospital = null;
    target.rlAssess = null;
    target.rlSideeffect = null;
    target.rlNote = null;
    target.tvSave = null;
    target.mRecyclerviewSideeffect = null;
    target.tvPic = null;
    target.mRecyclerviewPic = null;
    target.rlDate = null;
    target.rlEndDate = null;
    target.tvMedicineDate = null;
    target.tvMedicineEndDate = null;
    target.tvAssessTitle = null;
    target.tvAssess = null;
    target.tvHospital = null;
    target.tvNoteTitle = null;
    target.tvNote = null;
    target.tvSideeffect = null;
    target.tvStage = null;
    target.tvPart = null;
    target.tvRadiotherapyDosage = null;

    // Each of the ten listeners still holds the captured activity, so they are removed explicitly
    // before their references are dropped.
    rlStageView.setOnClickListener(null);
    rlStageView = null;
    rlPartView.setOnClickListener(null);
    rlPartView = null;
    rlDosageView.setOnClickListener(null);
    rlDosageView = null;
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
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
  }
}
