/*
 * Looks up OperationDetailListActivity's three bound views by id under a root view and writes them
 * into its fields, and unbind clears them again. The one-argument constructor searches the
 * window's decor view. A missing id or a view of the wrong type makes binding fail immediately.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OperationDetailListActivity_ViewBinding implements Unbinder {
  private OperationDetailListActivity target;

  public OperationDetailListActivity_ViewBinding(OperationDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationDetailListActivity_ViewBinding(OperationDetailListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OperationDetailListActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
