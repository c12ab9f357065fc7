/*
 * Fills WallBulletinActivity's toolBar and mRecyclerview from the root view, and nulls both in
 * unbind. No click handlers are set, so the target is the only thing held. The one-argument
 * constructor searches the window's decor view.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WallBulletinActivity_ViewBinding implements Unbinder {
  private WallBulletinActivity target;

  public WallBulletinActivity_ViewBinding(WallBulletinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallBulletinActivity_ViewBinding(WallBulletinActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WallBulletinActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
