/*
 * ButterKnife binding that assigns the activity's toolbar, found under the decor view or under a
 * given root view; unbind clears the field. A missing toolbar makes findRequiredViewAsType throw.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PayDetectionSuccessActivity_ViewBinding implements Unbinder {
  private PayDetectionSuccessActivity target;

  public PayDetectionSuccessActivity_ViewBinding(PayDetectionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDetectionSuccessActivity_ViewBinding(PayDetectionSuccessActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PayDetectionSuccessActivity target = this.target;
    // Guards against unbinding twice: a cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
