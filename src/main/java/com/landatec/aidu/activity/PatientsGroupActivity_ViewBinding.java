/*
 * ButterKnife binding that finds the toolbar and recycler view under a root view and assigns them
 * to the activity's fields; unbind sets them back to null. The one-argument constructor uses the
 * window's decor view as the root, and findRequiredViewAsType throws if a required view is
 * missing.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PatientsGroupActivity_ViewBinding implements Unbinder {
  private PatientsGroupActivity target;

  public PatientsGroupActivity_ViewBinding(PatientsGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientsGroupActivity_ViewBinding(PatientsGroupActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientsGroupActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
