/*
 * Connects MarkersListActivity's three view fields to their views, looked up by id in the given
 * root view or, by default, in the window's decor view. Each lookup requires the view to exist
 * with the expected type. unbind clears the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MarkersListActivity_ViewBinding implements Unbinder {
  private MarkersListActivity target;

  public MarkersListActivity_ViewBinding(MarkersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkersListActivity_ViewBinding(MarkersListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkersListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
