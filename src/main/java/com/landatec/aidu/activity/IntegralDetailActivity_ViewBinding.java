/*
 * Binds IntegralDetailActivity's toolbar and XRecyclerView fields to their views under the window
 * decor view, and clears both on unbind. A missing id or a view of another class throws at bind
 * time, and calling unbind twice throws an IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // The activity configures the recycler view right after binding in initView, so both fields
    // must resolve here first.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
