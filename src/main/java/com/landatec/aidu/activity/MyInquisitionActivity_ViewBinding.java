/*
 * Binds MyInquisitionActivity's list, reminder text, empty-state layout and toolbar fields to
 * views by id, and clears them again in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的问诊
 */
public class MyInquisitionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MyInquisitionActivity target;

  public MyInquisitionActivity_ViewBinding(MyInquisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked, so a layout that lacks one of these ids, or holds a
   * different view type, fails here.
   */
  public MyInquisitionActivity_ViewBinding(MyInquisitionActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyInquisitionActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.tvRemindMsg = null;
    target.llNone = null;
    target.toolBar = null;
  }
}
