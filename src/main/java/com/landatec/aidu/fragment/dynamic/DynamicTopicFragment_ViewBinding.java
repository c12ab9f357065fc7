/*
 * Connects DynamicTopicFragment's three view fields to the views with matching ids in an inflated
 * layout and clears them again on unbind.
 */
package com.landatec.aidu.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicTopicFragment_ViewBinding implements Unbinder {
  private DynamicTopicFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type fails here, and the quoted
   * field string names that field in the error.
   */
  public DynamicTopicFragment_ViewBinding(DynamicTopicFragment target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicTopicFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
