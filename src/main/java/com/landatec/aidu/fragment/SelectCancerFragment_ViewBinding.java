/*
 * Fills SelectCancerFragment's flow layout field from the inflated root on bind, and clears it on
 * unbind, which may run only once.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCancerFragment_ViewBinding implements Unbinder {
  private SelectCancerFragment target;

  public SelectCancerFragment_ViewBinding(SelectCancerFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TagFlowLayout.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectCancerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowlayout = null;
  }
}
