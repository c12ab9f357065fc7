/*
 * Fills the activity's three annotated view fields by looking up their ids under a root view and
 * checking their types, and clears those fields again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PDFSearchActivity_ViewBinding implements Unbinder {
  private PDFSearchActivity target;

  public PDFSearchActivity_ViewBinding(PDFSearchActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PDFSearchActivity_ViewBinding(PDFSearchActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PDFSearchActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
