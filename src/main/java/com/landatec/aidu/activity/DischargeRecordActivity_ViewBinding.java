/*
 * Binds a discharge-record screen's views to the fields of a DischargeRecordActivity and sends
 * taps on five views to its single onViewClicked method. Four of the clickable views are also
 * stored in activity fields; the note row gets only a listener and no field. Each clickable view
 * is kept here as well, so unbind can remove its listener after the activity fields are cleared.
 * unbind nulls the target first, so it can run only once per binding.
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

public class DischargeRecordActivity_ViewBinding implements Unbinder {
  private DischargeRecordActivity target;

  private View view7f090568;

  private View view7f090581;

  private View view7f0905a9;

  private View view7f0907e3;

  private View view7f09059c;

  /**
   * Uses the activity window's decor view as the root, so ids are searched across the whole
   * window.
   */
  public DischargeRecordActivity_ViewBinding(DischargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DischargeRecordActivity_ViewBinding(final DischargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The error text names both the field and the method, since this one view fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views only fill fields and get no click listener.
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0907e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the method is named because no activity field receives this view; it is still kept
    // locally so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    view7f09059c = view;
    // All five listeners call the same method, which must tell the views apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DischargeRecordActivity target = this.target;
    // Throws on a second call, since the first one already cleared target.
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

    // Listeners are removed through the locally kept views, because the activity fields were just
    // nulled and the note row never had a field.
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0907e3.setOnClickListener(null);
    view7f0907e3 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
  }
}
