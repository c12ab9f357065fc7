/*
 * Connects UpdatePDL1Activity's toolbar, text views, picture recycler view and tappable rows to
 * its fields, and routes taps on the save text and the date, pdf, hospital, test and note rows to
 * onViewClicked. The constructor fills the plain text fields first, then does each clickable view
 * in turn. Each clickable view is also kept privately so that unbind can detach its listener after
 * clearing the activity's fields. unbind may run only once.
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
 * Binds UpdatePDL1Activity's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class UpdatePDL1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; while null, any further unbind throws.
   */
  private UpdatePDL1Activity target;

  /**
   * Views that carry a listener are kept here because the activity has no field for rl_note and
   * its other fields are nulled first during unbind.
   */
  private View tvSaveView;

  private View rlDateView;

  private View rlPdfView;

  private View rlHospitalView;

  private View rlTestView;

  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdatePDL1Activity_ViewBinding(UpdatePDL1Activity target) {
    // The decor view must already hold the inflated content, or the first lookup, toolBar, throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listener captures the final target, not this.target, so clicks reach the activity until
   * unbind detaches them.
   */
  public UpdatePDL1Activity_ViewBinding(final UpdatePDL1Activity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound before any listener is attached, so a missing text id fails
    // before any click handling is wired.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    // The save text is both a field and a click source, so it is looked up once with
    // findRequiredView and then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Debounced: until the listener's posted re-enable runs, further taps on this or any other
    // debounced view are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onViewClicked'");
    target.rlTest = Utils.castView(view, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    rlTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note row is wired for clicks only, so no activity field is set and unbind only detaches
    // its listener.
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
    UpdatePDL1Activity target = this.target;
    // Repeated calls throw because the first call nulled this.target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls follow the lookup order; after this, activity code that touches these fields sees
    // null.
    target.toolBar = null;
    target.tvDate = null;
    target.tvPdf = null;
    target.tvHospital = null;
    target.tvNote = null;
    target.tvTest = null;
    target.tvSave = null;
    target.mRecyclerviewPic = null;
    target.rlDate = null;
    target.rlPdf = null;
    target.rlHospital = null;
    target.rlTest = null;

    // The listeners still reference the captured activity, so each is removed before its view
    // reference is dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlTestView.setOnClickListener(null);
    rlTestView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
