/*
 * Ties the credit, title and time fields of IntegralDetailAdapter.ViewHolder to their widgets in
 * an item view. unbind releases all three and throws if it is called again.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IntegralDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailAdapter$ViewHolder_ViewBinding(IntegralDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each of these three lookups must succeed. A missing id or a wrong widget type stops with an
    // exception naming the field.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvIntegral = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
