/*
 * Connects one AddSiteDialog to its inflated views: each required id is looked up, cast and stored
 * in the dialog's fields, and clicks on the close and confirm images are forwarded to
 * onViewClicked with the clicked view. unbind reverses all of this once.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AddSiteDialog_ViewBinding implements Unbinder {
  private AddSiteDialog target;

  private View closeView;

  private View sureView;

  /**
   * Looks views up under the window's decor view, which holds the content set in initView.
   */
  public AddSiteDialog_ViewBinding(AddSiteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSiteDialog_ViewBinding(final AddSiteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click handler, so it is found and cast in one step.
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_sure, "field 'imgSure' and method 'onViewClicked'");
    target.imgSure = Utils.castView(view, R.id.img_sure, "field 'imgSure'", ImageView.class);
    sureView = view;
    // Repeated taps within one main-thread pass are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSiteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.mEdittext = null;
    target.imgSure = null;

    // Listeners are cleared through the kept views because the dialog's fields were already nulled
    // above.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
