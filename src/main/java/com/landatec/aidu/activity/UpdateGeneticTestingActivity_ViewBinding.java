/*
 * Looks up twelve views of UpdateGeneticTestingActivity under one root view and writes them into
 * the activity's fields. Six of them get click listeners, and all six forward to the one
 * onViewClicked(View), so that method has to tell them apart by the View it receives. The
 * constructor does all the binding in one pass, and unbind is the only other entry point. The
 * clickable views are also kept in this object's own fields, which is how unbind can detach the
 * rl_note listener even though the activity has no field for that view.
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
 * Binds UpdateGeneticTestingActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UpdateGeneticTestingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first; a null value therefore marks a
   * binding that has already been released.
   */
  private UpdateGeneticTestingActivity target;

  private View rlDateView;

  private View rlHospitalView;

  private View rl_geneticView;

  private View tvSaveView;

  private View rlPdfView;

  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateGeneticTestingActivity_ViewBinding(UpdateGeneticTestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the tree the lookups search, in the order written. If one lookup throws, the views
   * found before it are already assigned and their listeners already set.
   */
  public UpdateGeneticTestingActivity_ViewBinding(final UpdateGeneticTestingActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Finding and casting are separate steps because the listener goes on the plain View, while
    // the activity field needs RelativeLayout. The description names both the field and the
    // method, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Each clickable view gets its own debouncing listener instance. p0 is the clicked view,
    // passed on unchanged, and it is what onViewClicked branches on.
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
    view = Utils.findRequiredView(source, R.id.rl_genetic, "field 'rl_genetic' and method 'onViewClicked'");
    target.rl_genetic = Utils.castView(view, R.id.rl_genetic, "field 'rl_genetic'", RelativeLayout.class);
    rl_geneticView = view;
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
    // These five views are display-only: they get an activity field, but no listener and no local
    // copy.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewGenetic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_genetic, "field 'mRecyclerviewGenetic'", RecyclerView.class);
    // rl_note is bound only as a click source and no activity field receives it, so rlNoteView is
    // the only reference that can later clear its listener.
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
    UpdateGeneticTestingActivity target = this.target;
    // A second call finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views. rl_note is absent here
    // because it was never assigned to the activity.
    target.toolBar = null;
    target.rlDate = null;
    target.rlHospital = null;
    target.rl_genetic = null;
    target.tvSave = null;
    target.tvNote = null;
    target.tvDate = null;
    target.tvPdf = null;
    target.tvHospital = null;
    target.mRecyclerviewPic = null;
    target.rlPdf = null;
    target.mRecyclerviewGenetic = null;

    // Each listener is removed through the stored View before that reference is dropped, which is
    // why these six views were kept in fields at all.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rl_geneticView.setOnClickListener(null);
    rl_geneticView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
