/*
 * Binds eighteen views of UpdateNeoplasmStagingActivity, among them separate rows for cancer type
 * and T, N and M staging, and gives eight of them click listeners. All eight call the same
 * onViewClicked(View), which tells them apart only by the View it is passed. Each staging item
 * follows one pattern: its text view is bound for display, then its row is bound and made
 * clickable. The constructor does all of this in one pass, and unbind undoes it once, clearing the
 * activity's fields before the listeners.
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
 * Binds UpdateNeoplasmStagingActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UpdateNeoplasmStagingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared as the first step of unbind, so null marks a binding that is already released.
   */
  private UpdateNeoplasmStagingActivity target;

  /**
   * The eight View fields hold exactly the views that got listeners, because unbind needs them to
   * detach those listeners; rlNoteView has no matching activity field.
   */
  private View rlDateView;

  private View rlHospitalView;

  private View rlCancerView;

  private View rlTStagingView;

  private View rlNStagingView;

  private View rlMStagingView;

  private View tvSaveView;

  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateNeoplasmStagingActivity_ViewBinding(UpdateNeoplasmStagingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the written order against source. A throw part way leaves earlier fields
   * assigned and earlier listeners attached.
   */
  public UpdateNeoplasmStagingActivity_ViewBinding(final UpdateNeoplasmStagingActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable item the display text view is bound first and its row after it, for
    // example tv_date and then rl_date.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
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
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    // Found as a plain View so the listener can be set on it, then cast so the activity field gets
    // a RelativeLayout. Both failures name rlCancer.
    view = Utils.findRequiredView(source, R.id.rl_cancer, "field 'rlCancer' and method 'onViewClicked'");
    target.rlCancer = Utils.castView(view, R.id.rl_cancer, "field 'rlCancer'", RelativeLayout.class);
    rlCancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancer_msg and rl_cancer_show are display-only, bound by type with no click handling,
    // even though rl_cancer_show is a RelativeLayout like the clickable rows.
    target.tvCancerMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancer_msg, "field 'tvCancerMsg'", TextView.class);
    target.rlCancerShow = Utils.findRequiredViewAsType(source, R.id.rl_cancer_show, "field 'rlCancerShow'", RelativeLayout.class);
    // The T, N and M staging items repeat the same three steps: bind the text, bind and cast the
    // row, then attach the shared listener.
    target.tvTStaging = Utils.findRequiredViewAsType(source, R.id.tv_T_staging, "field 'tvTStaging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_T_staging, "field 'rlTStaging' and method 'onViewClicked'");
    target.rlTStaging = Utils.castView(view, R.id.rl_T_staging, "field 'rlTStaging'", RelativeLayout.class);
    rlTStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNStaging = Utils.findRequiredViewAsType(source, R.id.tv_N_staging, "field 'tvNStaging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_N_staging, "field 'rlNStaging' and method 'onViewClicked'");
    target.rlNStaging = Utils.castView(view, R.id.rl_N_staging, "field 'rlNStaging'", RelativeLayout.class);
    rlNStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMStaging = Utils.findRequiredViewAsType(source, R.id.tv_M_staging, "field 'tvMStaging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_M_staging, "field 'rlMStaging' and method 'onViewClicked'");
    target.rlMStaging = Utils.castView(view, R.id.rl_M_staging, "field 'rlMStaging'", RelativeLayout.class);
    rlMStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button also goes through onViewClicked rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_note is bound for its click only and never written to the activity.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNeoplasmStagingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen activity fields assigned in the constructor, so the activity stops
    // referring to the views.
    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvCancer = null;
    target.rlCancer = null;
    target.tvCancerMsg = null;
    target.rlCancerShow = null;
    target.tvTStaging = null;
    target.rlTStaging = null;
    target.tvNStaging = null;
    target.rlNStaging = null;
    target.tvMStaging = null;
    target.rlMStaging = null;
    target.tvSave = null;

    // Detaches each of the eight listeners through its stored View, then drops that reference.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlCancerView.setOnClickListener(null);
    rlCancerView = null;
    rlTStagingView.setOnClickListener(null);
    rlTStagingView = null;
    rlNStagingView.setOnClickListener(null);
    rlNStagingView = null;
    rlMStagingView.setOnClickListener(null);
    rlMStagingView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
