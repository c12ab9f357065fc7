/*
 * Looks up the views of a TargetingActivity layout by id, stores them in the activity's fields,
 * and sends clicks on six row layouts and the save text to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring at once, and unbind undoes it by
 * nulling the activity fields and removing each listener. The binding keeps its own reference to
 * every clickable view because the activity's fields are already null by the time those listeners
 * are removed. Bind once, then unbind at most once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TargetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private TargetingActivity target;

  /**
   * These seven views are kept only so unbind can detach their click listeners.
   */
  private View rlMedicineView;
  private View rlStartDateView;
  private View rlEndDateView;
  private View rlAssessView;
  private View rlSideeffectView;
  private View rlNoteView;
  private View tvSaveView;

  public TargetingActivity_ViewBinding(TargetingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // ButterKnife's required lookups throw if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public TargetingActivity_ViewBinding(final TargetingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view gets the listener and is saved for unbind,
    // while the cast copy goes into the activity field.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.llMedinice = Utils.findRequiredViewAsType(source, R.id.ll_medinice, "field 'llMedinice'", LinearLayout.class);
    target.mRecyclerviewMedicine = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_medicine, "field 'mRecyclerviewMedicine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    rlMedicineView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, and
    // each listener passes the clicked view on so onViewClicked can tell the seven sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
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
    // The save text is wired like the rows and shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TargetingActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object is marked as unbound even if a later line throws.
    this.target = null;

    target.toolBar = null;
    target.llMedinice = null;
    target.mRecyclerviewMedicine = null;
    target.rlMedicine = null;
    target.tvStartDate = null;
    target.rlStartDate = null;
    target.tvEndDate = null;
    target.rlEndDate = null;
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

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it after unbind.
    rlMedicineView.setOnClickListener(null);
    rlMedicineView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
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
