/*
 * Looks up UpdateTMBActivity's views by id, stores them in the activity's fields, and sends taps
 * on six of them to onViewClicked(View), which receives the tapped view. unbind reverses both
 * steps. The constructor must run after the layout is in place, because each lookup throws when
 * its id is absent or the view has an unexpected type. A binding is single-use: target is set once
 * in the constructor and cleared by the first unbind, so a second unbind throws.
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
 * Binds UpdateTMBActivity's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class UpdateTMBActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and the first unbind nulls it; unbind uses a null here to detect a
   * repeated call.
   */
  private UpdateTMBActivity target;

  /**
   * Each of these View fields keeps a clickable view apart from the activity's own fields, so
   * unbind can still remove its listener after those fields have been nulled.
   */
  private View rlDateView;

  private View rl_pathological_typeView;

  private View rlPdfView;

  private View rlHospitalView;

  private View tvSaveView;

  /**
   * The activity has no field for rl_note, so this is the only reference the binding keeps to it.
   */
  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateTMBActivity_ViewBinding(UpdateTMBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTMBActivity_ViewBinding(final UpdateTMBActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView, whose
    // message names both uses. It is then cast separately to the field's type.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // has re-enabled clicks, so a rapid double tap reaches onViewClicked once. Every handler here
    // passes the tapped view, which lets the activity tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pathological_type, "field 'rl_pathological_type' and method 'onViewClicked'");
    target.rl_pathological_type = Utils.castView(view, R.id.rl_pathological_type, "field 'rl_pathological_type'", RelativeLayout.class);
    rl_pathological_typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPathologicalType = Utils.findRequiredViewAsType(source, R.id.tv_pathological_type, "field 'tvPathologicalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Only a method is bound for rl_note, so the view is found but never cast or stored in the
    // activity.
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
    UpdateTMBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound even if a later step throws.
    this.target = null;

    target.rlDate = null;
    target.tvDate = null;
    target.rl_pathological_type = null;
    target.tvPathologicalType = null;
    target.rlPdf = null;
    target.tvPdf = null;
    target.rlHospital = null;
    target.tvHospital = null;
    target.tvNote = null;
    target.mRecyclerviewPic = null;
    target.tvSave = null;
    target.toolBar = null;

    // Listeners are removed through the binding's own references, because the activity never had a
    // field for rl_note and its other view fields are already null at this point.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rl_pathological_typeView.setOnClickListener(null);
    rl_pathological_typeView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
