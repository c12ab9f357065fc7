/*
 * Copies the indicator's eight view fields from an inflated tree, looked up by id, and sets them
 * back to null on unbind.
 */
package com.landatec.aidu.custom;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CustomIntegralIndicator_ViewBinding implements Unbinder {
  private CustomIntegralIndicator target;

  public CustomIntegralIndicator_ViewBinding(CustomIntegralIndicator target) {
    // Uses the indicator itself as the tree to search.
    this(target, target);
  }

  public CustomIntegralIndicator_ViewBinding(CustomIntegralIndicator target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent. The AsType
    // variant below also checks the view's type and casts it.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.llLv1 = Utils.findRequiredViewAsType(source, R.id.ll_Lv1, "field 'llLv1'", LinearLayout.class);
    target.llLv2 = Utils.findRequiredViewAsType(source, R.id.ll_Lv2, "field 'llLv2'", LinearLayout.class);
    target.llLv3 = Utils.findRequiredViewAsType(source, R.id.ll_Lv3, "field 'llLv3'", LinearLayout.class);
    target.llLv4 = Utils.findRequiredViewAsType(source, R.id.ll_Lv4, "field 'llLv4'", LinearLayout.class);
    target.llLv5 = Utils.findRequiredViewAsType(source, R.id.ll_Lv5, "field 'llLv5'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    CustomIntegralIndicator target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.llLv1 = null;
    target.llLv2 = null;
    target.llLv3 = null;
    target.llLv4 = null;
    target.llLv5 = null;
    target.view = null;
    target.mScrollview = null;
  }
}
