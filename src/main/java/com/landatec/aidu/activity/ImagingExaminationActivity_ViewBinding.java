/*
 * Binds the views of the imaging examination screen to fields of an ImagingExaminationActivity and
 * routes taps on five views (the date, hospital, PDF and note rows and the save text) to its
 * single onViewClicked method. The constructor looks each view up by id, fills the activity's
 * fields and keeps its own reference to every clickable view. unbind then clears the activity's
 * fields and detaches those listeners, so it must run once after binding, and a second call
 * throws.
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

public class ImagingExaminationActivity_ViewBinding implements Unbinder {
  private ImagingExaminationActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity's own
   * fields are nulled separately.
   */
  private View rlDateView;

  private View rlHospitalView;

  private View rlPdfView;

  private View tvSaveView;

  private View rlNoteView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public ImagingExaminationActivity_ViewBinding(ImagingExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagingExaminationActivity_ViewBinding(final ImagingExaminationActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the registration of its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // ButterKnife's debouncing listener drops a repeat click that lands before the main thread has
    // handled the previous one, so a double tap reaches onViewClicked once; the handler must tell
    // the rows apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note row has no field on the activity, only a click handler, so unbind detaches its
    // listener without clearing anything on the target.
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
    ImagingExaminationActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of reaching the already nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvPdf = null;
    target.rlPdf = null;
    target.tvSave = null;

    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
