/*
 * ButterKnife binding for the toolbar and the notification image. The image's view also gets a
 * debounced click listener that calls the activity's onViewClicked, so rapid repeated taps do not
 * each trigger it. That view is kept in a field so unbind can remove the listener as well as clear
 * both activity fields, letting the activity be released.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PayDoctorSuccessActivity_ViewBinding implements Unbinder {
  private PayDoctorSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View notificationView;

  public PayDoctorSuccessActivity_ViewBinding(PayDoctorSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDoctorSuccessActivity_ViewBinding(final PayDoctorSuccessActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    // Looked up as a plain View first so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'imgNotification' and method 'onViewClicked'");
    target.imgNotification = Utils.castView(view, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayDoctorSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgNotification = null;

    // Removes the listener, which holds the activity, before the reference is dropped.
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
