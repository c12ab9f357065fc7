/*
 * Connects IosChoosDialog to its views under a root view. Report and cancel are stored in fields,
 * and together with the rl area they get debounced click listeners. Each listener passes the
 * tapped view to onViewClicked, which tells them apart by id. unbind clears both fields and all
 * three listeners, and works only once.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IosChoosDialog_ViewBinding implements Unbinder {
  private IosChoosDialog target;

  /**
   * One reference is kept per clickable view so unbind can detach its listener; rl needs this
   * because the dialog has no field for it.
   */
  private View view7f0907d7;

  private View view7f0906bd;

  private View view7f09053b;

  @UiThread
  public IosChoosDialog_ViewBinding(IosChoosDialog target) {
    // With no root given, the window's decor view is searched, so the layout must already be
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IosChoosDialog_ViewBinding(final IosChoosDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view7f0907d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl is only clicked, so it is looked up without a cast or a field; a missing rl still makes
    // this call throw.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IosChoosDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvCancel = null;

    view7f0907d7.setOnClickListener(null);
    view7f0907d7 = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
  }
}
