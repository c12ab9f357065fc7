/*
 * Connects MediniceAddressActivity's toolbar and list fields to their views, looked up by id in a
 * root view that defaults to the window's decor view. unbind nulls both fields and forgets the
 * target, and a second call throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MediniceAddressActivity_ViewBinding implements Unbinder {
  private MediniceAddressActivity target;

  public MediniceAddressActivity_ViewBinding(MediniceAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediniceAddressActivity_ViewBinding(MediniceAddressActivity target, View source) {
    this.target = target;

    // Each lookup demands that a view with this id and type exists in the layout.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MediniceAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
