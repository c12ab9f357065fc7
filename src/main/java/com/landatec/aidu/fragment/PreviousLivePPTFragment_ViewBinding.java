/*
 * Finds the loading animation, the loading panel and the reader container in the given root and
 * assigns them to PreviousLivePPTFragment's fields, throwing on a missing or mistyped view. unbind
 * nulls those three fields and throws if it is called again after target was cleared.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zyao89.view.zloading.ZLoadingView;

public class PreviousLivePPTFragment_ViewBinding implements Unbinder {
  private PreviousLivePPTFragment target;

  public PreviousLivePPTFragment_ViewBinding(PreviousLivePPTFragment target, View source) {
    this.target = target;

    target.zLoading = Utils.findRequiredViewAsType(source, R.id.z_loading, "field 'zLoading'", ZLoadingView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviousLivePPTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zLoading = null;
    target.llLoading = null;
    target.relative = null;
  }
}
