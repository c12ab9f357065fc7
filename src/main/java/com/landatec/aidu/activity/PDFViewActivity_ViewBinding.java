/*
 * Binds PDFViewActivity's toolbar, content container and loading view by id under a root view, and
 * sets those fields back to null on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.relativeLayout = null;
    target.llLoading = null;
  }
}
