/*
 * Connects MyQuestionActivity's four view fields to their views by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root. Each lookup reports the quoted field name if the id is missing or has
 * the wrong type.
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

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.tvRemindMsg = null;
    target.llNone = null;
  }
}
