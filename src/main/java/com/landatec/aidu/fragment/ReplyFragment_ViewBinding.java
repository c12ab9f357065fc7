/*
 * Looks up the recycler view and the empty-state container in a reply fragment's inflated view and
 * stores them in its fields. unbind nulls both fields and the fragment reference, so calling it a
 * second time throws. Either missing view id makes binding throw.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // A null target means an earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.llNone = null;
  }
}
