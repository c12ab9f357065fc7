/*
 * Looks up H5DetailActivity's toolbar, progress bar and WebView by id, stores them in the
 * activity's fields, and nulls them on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class H5DetailActivity_ViewBinding implements Unbinder {
  private H5DetailActivity target;

  public H5DetailActivity_ViewBinding(H5DetailActivity target) {
    // Without an explicit root, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public H5DetailActivity_ViewBinding(H5DetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    H5DetailActivity target = this.target;
    // Unbinding works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
  }
}
