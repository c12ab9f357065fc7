/*
 * Binds the close icon of FillPhoneSuccessfulActivity by id and sends its clicks, debounced, to
 * the activity's onViewClicked(). unbind() nulls the field and detaches the listener, and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class FillPhoneSuccessfulActivity_ViewBinding implements Unbinder {
  private FillPhoneSuccessfulActivity target;

  /**
   * Kept so unbind() can still reach the close icon to remove its listener after the activity's
   * field is set to null.
   */
  private View view7f09025b;

  /**
   * Searches from the window's decor view, so the layout must already be set or the required
   * lookup fails.
   */
  public FillPhoneSuccessfulActivity_ViewBinding(FillPhoneSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillPhoneSuccessfulActivity_ViewBinding(final FillPhoneSuccessfulActivity target,
      View source) {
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
    FillPhoneSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;

    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
