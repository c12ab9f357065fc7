/*
 * Binds mRecyclerview from the inflated view and clears it on unbind; unbind nulls the target
 * first, so a second unbind throws IllegalStateException.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TimeRecordFragment_ViewBinding implements Unbinder {
  private TimeRecordFragment target;

  public TimeRecordFragment_ViewBinding(TimeRecordFragment target, View source) {
    this.target = target;

    // Fails when the view with this id is missing or has a different type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
