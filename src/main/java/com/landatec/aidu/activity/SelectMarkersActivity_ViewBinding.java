/*
 * Binds SelectMarkersActivity's recycler view, toolbar and title fields by id, and each lookup
 * fails if the view is missing or of the wrong type. unbind sets the same fields back to null. The
 * target is dropped first, so a second unbind throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SelectMarkersActivity_ViewBinding implements Unbinder {
  private SelectMarkersActivity target;

  @UiThread
  public SelectMarkersActivity_ViewBinding(SelectMarkersActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMarkersActivity_ViewBinding(SelectMarkersActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMarkersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // writing nulls again.
    this.target = null;

    target.mRecyclerview = null;
    target.toolBar = null;
    target.title = null;
  }
}
