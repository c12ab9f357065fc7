/*
 * Finds the activity's toolbar and list by id in its view tree, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BroadCastActivity_ViewBinding implements Unbinder {
  private BroadCastActivity target;

  public BroadCastActivity_ViewBinding(BroadCastActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BroadCastActivity_ViewBinding(BroadCastActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadCastActivity target = this.target;
    // Unbinding works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
