/*
 * Connects a PathologicalExaminationActivity to its layout. The constructor finds each required
 * view under the source view and stores typed references on the activity. It also gives six
 * clickable views debounced listeners, and every listener forwards to the activity's single
 * onViewClicked(View), which can branch on the clicked view's id. The clickable views are also
 * kept in this binding's own fields so that unbind can detach their listeners. unbind then nulls
 * every activity field and every listener, and it may run only once.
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

public class PathologicalExaminationActivity_ViewBinding implements Unbinder {
  private PathologicalExaminationActivity target;

  /**
   * Each clickable view is held here as well as on the activity, so unbind can remove its listener
   * after the activity fields are nulled.
   */
  private View rlDateView;

  private View rlHospitalView;

  private View rlPathologicalTypeView;

  private View rlPdfView;

  private View tvSaveView;

  private View rlNoteView;

  @UiThread
  public PathologicalExaminationActivity_ViewBinding(PathologicalExaminationActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathologicalExaminationActivity_ViewBinding(final PathologicalExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // For views that need both a field and a listener, the untyped view is found first and then
    // cast, so the same reference can take the click listener.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the anonymous class captures the final
    // target so the click reaches the activity.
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
    target.tvPathologicalType = Utils.findRequiredViewAsType(source, R.id.tv_pathological_type, "field 'tvPathologicalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pathological_type, "field 'rl_pathological_type' and method 'onViewClicked'");
    target.rl_pathological_type = Utils.castView(view, R.id.rl_pathological_type, "field 'rl_pathological_type'", RelativeLayout.class);
    rlPathologicalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button takes the same path as the rows: it is found, cast to TextView, remembered
    // and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_note is bound only for its click; the activity has no field for it, so rlNoteView is its
    // only reference here.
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
    PathologicalExaminationActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.tvPathologicalType = null;
    target.rl_pathological_type = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvPdf = null;
    target.rlPdf = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the activity.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlPathologicalTypeView.setOnClickListener(null);
    rlPathologicalTypeView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
