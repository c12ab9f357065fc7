/*
 * Connects MarkersActivity to its layout: each required view is found by id, cast into the
 * activity's fields and, where needed, given a click handler. All five click handlers forward to
 * the same onViewClicked, which receives the clicked view and so can tell them apart. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after clearing the activity's fields.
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

public class MarkersActivity_ViewBinding implements Unbinder {
  private MarkersActivity target;

  /**
   * References held only so that unbind can remove the click listeners later.
   */
  private View rlDateClick;
  private View rlHospitalClick;
  private View tvSaveClick;
  private View rlMarkersClick;
  private View rlNoteClick;

  /**
   * Uses the window's decor view as the search root.
   */
  public MarkersActivity_ViewBinding(MarkersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkersActivity_ViewBinding(final MarkersActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView fails when the id is missing, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClick = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so rapid taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewMarkers = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_markers, "field 'mRecyclerviewMarkers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_markers, "field 'rlMarkers' and method 'onViewClicked'");
    target.rlMarkers = Utils.castView(view, R.id.rl_markers, "field 'rlMarkers'", RelativeLayout.class);
    rlMarkersClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_note is bound only for its click, and no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    rlNoteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkersActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvSave = null;
    target.mRecyclerviewMarkers = null;
    target.rlMarkers = null;

    // Listeners are removed from the stored views, whose handlers still refer to the activity.
    rlDateClick.setOnClickListener(null);
    rlDateClick = null;
    rlHospitalClick.setOnClickListener(null);
    rlHospitalClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    rlMarkersClick.setOnClickListener(null);
    rlMarkersClick = null;
    rlNoteClick.setOnClickListener(null);
    rlNoteClick = null;
  }
}
