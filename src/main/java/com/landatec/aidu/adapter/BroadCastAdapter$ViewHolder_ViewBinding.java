/*
 * Connects the cover ImageView and title TextView of a BroadCastAdapter.ViewHolder to views in the
 * inflated item layout by resource id. A missing or wrongly typed view throws during construction.
 * unbind sets both fields and the target reference to null, and a second unbind throws
 * IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BroadCastAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BroadCastAdapter.ViewHolder target;

  public BroadCastAdapter$ViewHolder_ViewBinding(BroadCastAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadCastAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
  }
}
