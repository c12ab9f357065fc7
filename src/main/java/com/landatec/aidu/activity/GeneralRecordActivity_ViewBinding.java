/*
 * Wires GeneralRecordActivity to its layout. It fills the toolbar, date, picture list, note, PDF
 * and save fields, and sends clicks on the date row, PDF row, save button and note row to the
 * activity's onViewClicked, which tells them apart by the clicked view. The clicked views are kept
 * in private fields so that unbind can remove their listeners after clearing the activity's
 * fields, leaving no listener that refers to the activity.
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

public class GeneralRecordActivity_ViewBinding implements Unbinder {
  private GeneralRecordActivity target;

  /**
   * Clickable views kept only so that unbind can detach their click listeners.
   */
  private View rlDateView;

  private View rlPdfView;

  private View tvSaveView;

  private View rlNoteView;

  public GeneralRecordActivity_ViewBinding(GeneralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralRecordActivity_ViewBinding(final GeneralRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into its field where there is one,
    // stored, and given a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // processed, so rapid repeated taps reach onViewClicked only once.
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
    // The note row is only a click target. The activity has no field for it, so unbind clears
    // nothing for it except its listener.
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
  public void unbind() {
    GeneralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvPdf = null;
    target.rlPdf = null;
    target.tvSave = null;

    // Listeners are removed after the fields are cleared; until this point each stored view still
    // holds a listener that captures the activity.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
