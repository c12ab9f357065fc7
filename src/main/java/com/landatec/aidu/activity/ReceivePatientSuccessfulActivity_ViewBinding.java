/*
 * Finds img_close under the root view, stores it in imgClose and attaches a debounced listener
 * that calls onViewClicked(). unbind reverses both steps, and calling it a second time throws
 * IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReceivePatientSuccessfulActivity_ViewBinding implements Unbinder {
  private ReceivePatientSuccessfulActivity target;

  /**
   * Holds img_close so unbind can remove its listener.
   */
  private View view7f09025b;

  public ReceivePatientSuccessfulActivity_ViewBinding(ReceivePatientSuccessfulActivity target) {
    // With only the activity given, the window's decor view is the root.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivePatientSuccessfulActivity_ViewBinding(
      final ReceivePatientSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceivePatientSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of touching the views
    // again.
    this.target = null;

    target.imgClose = null;

    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
