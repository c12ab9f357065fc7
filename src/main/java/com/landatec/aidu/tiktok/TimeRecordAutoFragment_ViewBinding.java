/*
 * Wires the fragment's list and refresh-layout fields to the views with those ids in the inflated
 * layout, and clears both fields on unbind.
 */
package com.landatec.aidu.tiktok;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeRecordAutoFragment_ViewBinding implements Unbinder {
  private TimeRecordAutoFragment target;

  public TimeRecordAutoFragment_ViewBinding(TimeRecordAutoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not of the given type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeRecordAutoFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
