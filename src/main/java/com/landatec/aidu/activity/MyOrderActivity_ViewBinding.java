/*
 * Binds MyOrderActivity's toolbar, order list and empty-state layout to views by id, and sets them
 * to null again in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的订单
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the id is missing or the view has another type, so the
   * layout must contain all three.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llAttentionNone = Utils.findRequiredViewAsType(source, R.id.ll_attention_none, "field 'llAttentionNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.llAttentionNone = null;
  }
}
