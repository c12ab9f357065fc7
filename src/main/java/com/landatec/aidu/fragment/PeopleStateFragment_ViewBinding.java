/*
 * Looks up PeopleStateFragment's recycler view and empty-state layout by id, checks that each is
 * present and of the expected class, and stores them in its fields. unbind sets them to null and
 * throws IllegalStateException if called a second time.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PeopleStateFragment_ViewBinding implements Unbinder {
  private PeopleStateFragment target;

  public PeopleStateFragment_ViewBinding(PeopleStateFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeopleStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.llNone = null;
  }
}
