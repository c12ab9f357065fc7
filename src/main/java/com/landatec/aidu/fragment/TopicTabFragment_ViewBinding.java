/*
 * Assigns TopicTabFragment's recycler and empty-state layout fields from views found by id in the
 * inflated layout, and nulls them on unbind. unbind clears target on its first call, so a second
 * call throws IllegalStateException.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TopicTabFragment_ViewBinding implements Unbinder {
  private TopicTabFragment target;

  public TopicTabFragment_ViewBinding(TopicTabFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llAttentionNone = Utils.findRequiredViewAsType(source, R.id.ll_attention_none, "field 'llAttentionNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.llAttentionNone = null;
  }
}
