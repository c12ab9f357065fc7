/*
 * Binds the agreement screen's toolbar, progress bar and WebView fields from a root view, looking
 * each one up by id and casting it to the field's type. unbind clears the three fields and the
 * stored target, and it throws if it is called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class AgreemetDetailActivity_ViewBinding implements Unbinder {
  private AgreemetDetailActivity target;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public AgreemetDetailActivity_ViewBinding(AgreemetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreemetDetailActivity_ViewBinding(AgreemetDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    AgreemetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
  }
}
