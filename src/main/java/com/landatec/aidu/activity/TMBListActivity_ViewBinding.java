/*
 * Binds TMBListActivity's add icon, toolbar and refreshing list from the window's decor view into
 * the activity's fields, with no click listeners. unbind nulls those three fields once and throws
 * on a repeated call.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TMBListActivity_ViewBinding implements Unbinder {
  private TMBListActivity target;

  public TMBListActivity_ViewBinding(TMBListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMBListActivity_ViewBinding(TMBListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another type fails here with
    // the field name in the message.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TMBListActivity target = this.target;
    // target is cleared first, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
