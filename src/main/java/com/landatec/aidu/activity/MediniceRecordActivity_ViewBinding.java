/*
 * Connects MediniceRecordActivity's toolbar and RecyclerView fields to their views by id,
 * searching the window's decor view unless a root is given. unbind clears both fields and drops
 * the target, so a repeated call throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MediniceRecordActivity_ViewBinding implements Unbinder {
  private MediniceRecordActivity target;

  public MediniceRecordActivity_ViewBinding(MediniceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediniceRecordActivity_ViewBinding(MediniceRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The list is bound as a plain RecyclerView here, not an XRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MediniceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
