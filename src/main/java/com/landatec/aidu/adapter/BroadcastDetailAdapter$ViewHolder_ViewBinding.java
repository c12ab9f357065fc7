/*
 * Connects the six views of a BroadcastDetailAdapter.ViewHolder to views in the item layout by
 * resource id: chapter number, collect checkbox, title, duration, listen count and free-trial
 * label. Each lookup throws if its view is missing or has another type, so the layout must hold
 * all six ids. unbind sets every field and the target reference to null, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BroadcastDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BroadcastDetailAdapter.ViewHolder target;

  public BroadcastDetailAdapter$ViewHolder_ViewBinding(BroadcastDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Must be a CheckBox in the layout, because the collect handler reads and sets its checked
    // state.
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'tvListenNum'", TextView.class);
    target.tvTryListen = Utils.findRequiredViewAsType(source, R.id.tv_try_listen, "field 'tvTryListen'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadcastDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.checkCollect = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvListenNum = null;
    target.tvTryListen = null;
  }
}
