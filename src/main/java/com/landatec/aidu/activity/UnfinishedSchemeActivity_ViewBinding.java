/*
 * Binds UnfinishedSchemeActivity's toolbar, list view and add text to the views with matching ids,
 * and clears them on unbind. The one-argument constructor searches the activity's decor view. A
 * missing view, or one of the wrong type, fails the lookup with the field name in the message.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class UnfinishedSchemeActivity_ViewBinding implements Unbinder {
  private UnfinishedSchemeActivity target;

  public UnfinishedSchemeActivity_ViewBinding(UnfinishedSchemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnfinishedSchemeActivity_ViewBinding(UnfinishedSchemeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedSchemeActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.tvAdd = null;
  }
}
