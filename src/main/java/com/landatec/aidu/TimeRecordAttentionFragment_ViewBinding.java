/*
 * Finds the fragment's recycler list and empty placeholder in the given root view and stores them
 * on the fragment, throwing if either id is missing or has another type. unbind nulls both fields
 * and may run only once, because a second call throws IllegalStateException.
 */
package com.landatec.aidu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TimeRecordAttentionFragment_ViewBinding implements Unbinder {
  private TimeRecordAttentionFragment target;

  @UiThread
  public TimeRecordAttentionFragment_ViewBinding(TimeRecordAttentionFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRecordAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.llNone = null;
  }
}
