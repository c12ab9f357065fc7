/*
 * Binds tvMsg, mRecyclerview and mSmartRefreshLayout of DynamicCollectionFragment to layout views
 * by id, and sets them back to null on unbind.
 */
package com.landatec.aidu.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicCollectionFragment_ViewBinding implements Unbinder {
  private DynamicCollectionFragment target;

  /**
   * Each lookup requires a view with that id and type. The quoted field name identifies a missing
   * binding.
   */
  public DynamicCollectionFragment_ViewBinding(DynamicCollectionFragment target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * target is cleared first, so a repeated unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DynamicCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
