/*
 * Finds each view of the staging-entry screen inside a source view by resource id and stores it in
 * the activity's fields. It routes clicks on eight views to the activity's single onViewClicked
 * handler through debouncing listeners. Those eight clickable views are also kept in this object's
 * own fields, so unbind can later detach their listeners. The binding is made once the activity's
 * layout is in place, and unbind may run only once afterwards, because a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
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

public class NeoplasmStagingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; null marks them as cleared, which unbind checks
   * before doing anything.
   */
  private NeoplasmStagingActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove its click listener; rl_note has no
   * matching activity field, so rlNoteView is its only reference here.
   */
  private View rlDateView;

  private View rlHospitalView;

  private View tvSaveView;

  private View rlCancerView;

  private View rlTStagingView;

  private View rlNStagingView;

  private View rlMStagingView;

  private View rlNoteView;

  @UiThread
  public NeoplasmStagingActivity_ViewBinding(NeoplasmStagingActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoplasmStagingActivity_ViewBinding(final NeoplasmStagingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, using the quoted description, if the id is
    // absent or the view is not of the given type, so the layout and the field types must agree.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Click-bound views are first found untyped so that the same instance gets the listener and,
    // after castView, fills the typed field.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Clicks that follow too quickly after the previous one are dropped; the clicked view p0 is
    // forwarded so onViewClicked can tell by its id which row was tapped.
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
    // The save button is the only TextView among the clickable views, yet it shares the same
    // handler as the rows.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancer, "field 'rlCancer' and method 'onViewClicked'");
    target.rlCancer = Utils.castView(view, R.id.rl_cancer, "field 'rlCancer'", RelativeLayout.class);
    rlCancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvCancerMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancer_msg, "field 'tvCancerMsg'", TextView.class);
    target.rlCancerShow = Utils.findRequiredViewAsType(source, R.id.rl_cancer_show, "field 'rlCancerShow'", RelativeLayout.class);
    // rl_note is only a click target, with no activity field, which is why its description names
    // just the method.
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
    NeoplasmStagingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later unbind call hit the guard above.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even while the activity
    // object lives on.
    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvSave = null;
    target.tvCancer = null;
    target.rlCancer = null;
    target.tvTStaging = null;
    target.rlTStaging = null;
    target.tvNStaging = null;
    target.rlNStaging = null;
    target.tvMStaging = null;
    target.rlMStaging = null;
    target.tvCancerMsg = null;
    target.rlCancerShow = null;

    // Each anonymous listener captures the activity, so removing the listeners drops the views'
    // references back to it.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlCancerView.setOnClickListener(null);
    rlCancerView = null;
    rlTStagingView.setOnClickListener(null);
    rlTStagingView = null;
    rlNStagingView.setOnClickListener(null);
    rlNStagingView = null;
    rlMStagingView.setOnClickListener(null);
    rlMStagingView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
