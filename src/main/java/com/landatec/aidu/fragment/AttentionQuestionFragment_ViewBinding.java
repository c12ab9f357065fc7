/*
 * Looks up the fragment's XRecyclerView and tv_none by id in the inflated root and assigns them,
 * then clears them in unbind. A second unbind throws IllegalStateException because target is
 * nulled first.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AttentionQuestionFragment_ViewBinding implements Unbinder {
  private AttentionQuestionFragment target;

  public AttentionQuestionFragment_ViewBinding(AttentionQuestionFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is missing or the view has
    // another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.tv_none = null;
  }
}
