/*
 * Connects PaidQuestionFragment's four view fields to views found by id in the given view, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails during binding rather than later. unbind may run only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PaidQuestionFragment_ViewBinding implements Unbinder {
  private PaidQuestionFragment target;

  public PaidQuestionFragment_ViewBinding(PaidQuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.ll_attention_none = Utils.findRequiredViewAsType(source, R.id.ll_attention_none, "field 'll_attention_none'", LinearLayout.class);
    target.tv_remind_msg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tv_remind_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerview = null;
    target.tv_none = null;
    target.ll_attention_none = null;
    target.tv_remind_msg = null;
  }
}
