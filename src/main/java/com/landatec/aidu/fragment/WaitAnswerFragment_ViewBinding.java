/*
 * Assigns WaitAnswerFragment's recycler field from the view found by id and nulls it on unbind.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WaitAnswerFragment_ViewBinding implements Unbinder {
  private WaitAnswerFragment target;

  public WaitAnswerFragment_ViewBinding(WaitAnswerFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
