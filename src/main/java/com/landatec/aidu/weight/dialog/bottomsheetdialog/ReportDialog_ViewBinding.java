/*
 * Connects ReportDialog's annotated fields to views found under a source view, and routes clicks
 * on the close, cancel and report views to ReportDialog.onViewClicked. The one-argument
 * constructor uses the dialog window's decor view as the source. Each lookup fails if its id is
 * absent or the view has the wrong type. The three clickable views are kept so unbind() can remove
 * their listeners. unbind() nulls every bound field and may be called once.
 */
package com.landatec.aidu.weight.dialog.bottomsheetdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReportDialog_ViewBinding implements Unbinder {
  /**
   * Dialog receiving the views; unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private ReportDialog target;

  /**
   * Close view, kept only so unbind() can detach its click listener.
   */
  private View view7f09025b;

  /**
   * Cancel view, kept only so unbind() can detach its click listener.
   */
  private View view7f0906bd;

  /**
   * Report view, kept only so unbind() can detach its click listener.
   */
  private View view7f0907d7;

  public ReportDialog_ViewBinding(ReportDialog target) {
    // Needs the dialog's window to exist; its decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // The text names the field and method that need this view and is used in the error thrown when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view7f0907d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llReportSuccess = Utils.findRequiredViewAsType(source, R.id.ll_report_success, "field 'llReportSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.mRecyclerview = null;
    target.mEdittext = null;
    target.tvCancel = null;
    target.tvReport = null;
    target.llContent = null;
    target.llReportSuccess = null;

    // Detaches each listener so the views no longer reach the dialog.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
    view7f0907d7.setOnClickListener(null);
    view7f0907d7 = null;
  }
}
