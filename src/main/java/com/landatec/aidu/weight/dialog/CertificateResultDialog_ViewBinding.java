/*
 * Binds one CertificateResultDialog to its layout: the icon, title and description views are only
 * found and cast into the dialog's fields, while the close image also gets a click listener
 * calling onViewClicked. unbind clears the fields and that listener.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CertificateResultDialog_ViewBinding implements Unbinder {
  private CertificateResultDialog target;

  private View closeView;

  /**
   * Searches the dialog window's decor view, so setContentView must have run first.
   */
  public CertificateResultDialog_ViewBinding(CertificateResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateResultDialog_ViewBinding(final CertificateResultDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws naming the field if its id is missing or the view has another type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificateResultDialog target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.imgClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
