/*
 * Finds the fragment's XRecyclerView by id when bound and drops it in unbind. Unbinding twice
 * throws IllegalStateException, since target is cleared first.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BroadCastFragment_ViewBinding implements Unbinder {
  private BroadCastFragment target;

  public BroadCastFragment_ViewBinding(BroadCastFragment target, View source) {
    this.target = target;

    // Throws if the layout has no mRecyclerview id or that view is not an XRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadCastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
