/*
 * Finds the img_right, toolBar and mRecyclerview views in a source view and assigns them to the
 * activity's fields, failing if one is missing or of the wrong type.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ImmunotherapyListActivity_ViewBinding implements Unbinder {
  private ImmunotherapyListActivity target;

  public ImmunotherapyListActivity_ViewBinding(ImmunotherapyListActivity target) {
    // Given only the activity, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImmunotherapyListActivity_ViewBinding(ImmunotherapyListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImmunotherapyListActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
