/*
 * Fills and later clears the six view fields of an InquisitionAdapter.ViewHolder. The constructor
 * looks each one up by id under source with a type check, and unbind nulls them and may be called
 * only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InquisitionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquisitionAdapter.ViewHolder target;

  @UiThread
  public InquisitionAdapter$ViewHolder_ViewBinding(InquisitionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife throw, with the quoted field description
    // in the message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.imgUnread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgUnread'", ImageView.class);
  }

  @Override
  public void unbind() {
    InquisitionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.imgNew = null;
    target.imgUnread = null;
  }
}
