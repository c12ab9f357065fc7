/*
 * Binds IMOpenFileActivity's toolbar and the relative container that later holds the file reader.
 * Both are looked up in the decor view unless another source view is given, and a missing or
 * mistyped view raises an exception. unbind nulls both fields and throws if called twice.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IMOpenFileActivity_ViewBinding implements Unbinder {
  private IMOpenFileActivity target;

  public IMOpenFileActivity_ViewBinding(IMOpenFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMOpenFileActivity_ViewBinding(IMOpenFileActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IMOpenFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.relative = null;
  }
}
