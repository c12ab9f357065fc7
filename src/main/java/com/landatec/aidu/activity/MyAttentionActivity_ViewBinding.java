/*
 * Looks up the toolbar, the recycler view and the empty-state layout of MyAttentionActivity by id
 * and stores them in its fields, then clears those fields again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    // The view with id ll_attention_none goes into the llNone field, the placeholder shown when
    // the list is empty.
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_attention_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // Unbinding a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.llNone = null;
  }
}
