/*
 * Connects CourseActivity's toolBar and mRecyclerview fields to the views with matching ids, by
 * default searching the window's decor view. unbind nulls both fields. No click listeners are
 * bound.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
