/*
 * Connects OperationActivity's fields to views in its layout and routes taps on eight views to the
 * single method onViewClicked. Each clickable view is fetched once, cast into its field where it
 * has one, stored in a matching ...ClickView field, and given a debouncing listener. unbind
 * reverses this: it nulls the activity's fields, then removes every listener and drops the stored
 * views. An instance can be unbound only once.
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

public class OperationActivity_ViewBinding implements Unbinder {
  private OperationActivity target;

  /**
   * These hold the views that got listeners, so unbind can detach them without looking them up
   * again by id.
   */
  private View rlDateClickView;
  private View rlHospitalClickView;
  private View rlAssessClickView;
  private View rlSideeffectClickView;
  private View rlPdfClickView;
  private View tvSaveClickView;
  private View rlEndDateClickView;
  private View rlNoteClickView;

  public OperationActivity_ViewBinding(OperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public OperationActivity_ViewBinding(final OperationActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // One local variable is reused for every clickable view; it is copied into the ...ClickView
    // fields and the casts before it is reassigned.
    View view;
    // The description string names both the field and the method, so an error for a missing id
    // shows what depended on it.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClickView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous one
    // is handled, then forwards the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_save is the only clickable view here that is a TextView; the other seven are
    // RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_note only gets a click handler and has no field on the activity, so unbind clears its
    // listener but no target field.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    rlNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first and the listeners second; both steps use the
    // local copy of target, because the field has already been set to null.
    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.tvAssess = null;
    target.rlAssess = null;
    target.mRecyclerviewSideeffect = null;
    target.rlSideeffect = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvPdf = null;
    target.rlPdf = null;
    target.tvSave = null;
    target.tvEndDate = null;
    target.rlEndDate = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // classes hold through their captured target.
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
    rlHospitalClickView.setOnClickListener(null);
    rlHospitalClickView = null;
    rlAssessClickView.setOnClickListener(null);
    rlAssessClickView = null;
    rlSideeffectClickView.setOnClickListener(null);
    rlSideeffectClickView = null;
    rlPdfClickView.setOnClickListener(null);
    rlPdfClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlEndDateClickView.setOnClickListener(null);
    rlEndDateClickView = null;
    rlNoteClickView.setOnClickListener(null);
    rlNoteClickView = null;
  }
}
