/*
 * Binds IntegralStoreActivity's toolbar, credits TextView and XRecyclerView to their views found
 * under the window decor view, and nulls all three on unbind. Each lookup throws if the id is
 * missing or the view has another class. A second unbind throws an IllegalStateException because
 * target is already null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralStoreActivity_ViewBinding implements Unbinder {
  private IntegralStoreActivity target;

  @UiThread
  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The credits header. The activity writes the user's credits here once the user centre reply
    // arrives.
    target.tvStoreIntegral = Utils.findRequiredViewAsType(source, R.id.tv_store_integral, "field 'tvStoreIntegral'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvStoreIntegral = null;
    target.mRecyclerview = null;
  }
}
