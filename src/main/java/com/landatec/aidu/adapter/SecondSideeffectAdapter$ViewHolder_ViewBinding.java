/*
 * Binds the name text, selection mark image and divider of a SecondSideeffectAdapter row to the
 * holder's fields by resource id, and clears them on unbind, which may run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SecondSideeffectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondSideeffectAdapter.ViewHolder target;

  public SecondSideeffectAdapter$ViewHolder_ViewBinding(SecondSideeffectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    // The divider uses findRequiredView with no type check, since the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SecondSideeffectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgSelected = null;
    target.viewLine = null;
  }
}
