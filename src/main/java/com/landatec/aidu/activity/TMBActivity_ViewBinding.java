/*
 * Binds TMBActivity to its layout: it stores twelve views in the activity's fields and wires six
 * clickable rows or labels (date, hospital, pathological type, PDF, save and note) to the single
 * onViewClicked handler. Each clickable view is also kept in a private field, so unbind can remove
 * its listener after nulling the activity's references. Every lookup is required, so a layout
 * missing any id fails when binding is built, not on first use.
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

public class TMBActivity_ViewBinding implements Unbinder {
  private TMBActivity target;

  private View view7f090568;

  private View view7f090581;

  private View view7f0905a7;

  private View view7f0905a9;

  private View view7f0907e3;

  private View view7f09059c;

  public TMBActivity_ViewBinding(TMBActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public TMBActivity_ViewBinding(final TMBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts; a wrong view type in the layout throws with
    // the field name in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView followed by castView is the pattern used when a view needs both a field and
    // a click listener, since the raw View is reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view7f090568 = view;
    // All six listeners forward to the same method, which tells them apart by the clicked view's
    // id.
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
    target.tvPathologicalType = Utils.findRequiredViewAsType(source, R.id.tv_pathological_type, "field 'tvPathologicalType'", TextView.class);
    // The field name differs in style from its neighbours but must match the activity's
    // declaration exactly, since the assignment is direct.
    view = Utils.findRequiredView(source, R.id.rl_pathological_type, "field 'rl_pathological_type' and method 'onViewClicked'");
    target.rl_pathological_type = Utils.castView(view, R.id.rl_pathological_type, "field 'rl_pathological_type'", RelativeLayout.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The picture list and the note and PDF labels are only stored, with no listener attached.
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
    // The note row gets a listener but no field on the activity; this private field is its only
    // reference, used later to detach it.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TMBActivity target = this.target;
    // Guards against clearing twice; the first call sets target to null.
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

    // Each of the six stored views loses its listener and is released, matching the six listeners
    // set in the constructor.
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0907e3.setOnClickListener(null);
    view7f0907e3 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
  }
}
