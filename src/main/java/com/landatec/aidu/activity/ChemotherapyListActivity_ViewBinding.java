/*
 * Binds ChemotherapyListActivity's toolbar, right-hand image and XRecyclerView fields by resource
 * id, with no click listeners, and clears them again in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChemotherapyListActivity_ViewBinding implements Unbinder {
  private ChemotherapyListActivity target;

  /**
   * Searches the whole window's decor view; each lookup throws if the id is missing or the view
   * has another type.
   */
  public ChemotherapyListActivity_ViewBinding(ChemotherapyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChemotherapyListActivity_ViewBinding(ChemotherapyListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; nulling the fields releases the views
    // from the activity.
    ChemotherapyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
