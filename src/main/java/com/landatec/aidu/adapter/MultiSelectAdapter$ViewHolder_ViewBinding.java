/*
 * Finds the option row's name TextView, tick ImageView and background RelativeLayout in the item
 * view and assigns them to the holder. Unbind clears target and then nulls all three, so only the
 * first unbind succeeds and any later call throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MultiSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiSelectAdapter.ViewHolder target;

  @UiThread
  public MultiSelectAdapter$ViewHolder_ViewBinding(MultiSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    // All three lookups fail while the binding is built if the row layout lacks the id or the view
    // there has a different type.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultiSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgSelected = null;
    target.rlBg = null;
  }
}
