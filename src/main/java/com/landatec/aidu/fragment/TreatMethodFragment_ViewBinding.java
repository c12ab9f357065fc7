/*
 * Assigns TreatMethodFragment's tag flow layout field from the view found by id and nulls it on
 * unbind. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TreatMethodFragment_ViewBinding implements Unbinder {
  private TreatMethodFragment target;

  public TreatMethodFragment_ViewBinding(TreatMethodFragment target, View source) {
    this.target = target;

    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    TreatMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowlayout = null;
  }
}
