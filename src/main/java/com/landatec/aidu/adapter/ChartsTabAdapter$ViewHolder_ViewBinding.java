/*
 * Binds the chart tab holder to its single label view, found by id and expected type, and clears
 * it on unbind, which can run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChartsTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChartsTabAdapter.ViewHolder target;

  public ChartsTabAdapter$ViewHolder_ViewBinding(ChartsTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartsTabAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
  }
}
