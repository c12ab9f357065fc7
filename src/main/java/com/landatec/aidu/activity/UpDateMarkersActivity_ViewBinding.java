/*
 * Finds the toolbar, the date, hospital and markers rows, their texts, the save text and two lists
 * under a root view, and stores them in the activity's fields. Taps on those three rows, the save
 * text and the note row go to the activity's one onViewClicked. The note row gets a listener but
 * no activity field, so the binder's rlNoteView is the only reference kept to it. unbind nulls the
 * ten activity fields, then detaches the five listeners, and a second call throws.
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
 * Binds UpDateMarkersActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class UpDateMarkersActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind; the null check there makes a repeated unbind throw.
   */
  private UpDateMarkersActivity target;

  private View rlDateView;

  private View rlHospitalView;

  private View rlMarkersView;

  private View tvSaveView;

  /**
   * Unlike the other click fields, this one has no matching activity field, so unbind only
   * detaches its listener.
   */
  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpDateMarkersActivity_ViewBinding(UpDateMarkersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or mistyped view, leaving later fields
   * unassigned.
   */
  public UpDateMarkersActivity_ViewBinding(final UpDateMarkersActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Taps are debounced: one arriving before the previous tap has been handled is dropped, so
    // onViewClicked sees a quick double tap once.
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
    view = Utils.findRequiredView(source, R.id.rl_markers, "field 'rlMarkers' and method 'onViewClicked'");
    target.rlMarkers = Utils.castView(view, R.id.rl_markers, "field 'rlMarkers'", RelativeLayout.class);
    rlMarkersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The save text is checked as a TextView and shares the same handler, which must tell it from
    // the rows by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecyclerviewMarkers = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_markers, "field 'mRecyclerviewMarkers'", RecyclerView.class);
    // Found only for its click, so the error message names just the method. No cast is done, and
    // any view type with this id is accepted.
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
    UpDateMarkersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlDate = null;
    target.rlHospital = null;
    target.rlMarkers = null;
    target.tvDate = null;
    target.tvHospital = null;
    target.tvNote = null;
    target.tvSave = null;
    target.mRecyclerviewPic = null;
    target.mRecyclerviewMarkers = null;

    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlMarkersView.setOnClickListener(null);
    rlMarkersView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
