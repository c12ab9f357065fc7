/*
 * Connects ShowH5ByIDActivity to its layout by looking up toolBar, mProgress and mWebview in the
 * source view and storing them in the activity's fields. unbind nulls those fields, and calling it
 * twice throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class ShowH5ByIDActivity_ViewBinding implements Unbinder {
  private ShowH5ByIDActivity target;

  @UiThread
  public ShowH5ByIDActivity_ViewBinding(ShowH5ByIDActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowH5ByIDActivity_ViewBinding(ShowH5ByIDActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowH5ByIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
  }
}
