/*
 * Fills the six view fields of MyOrderAdapter.ViewHolderDetection from its inflated row and clears
 * them again. ButterKnife.bind reaches this class through the holder's binary class name plus
 * _ViewBinding and calls the constructor. unbind reverses this and can succeed only once, because
 * it drops the stored target first.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class MyOrderAdapter$ViewHolderDetection_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolderDetection target;

  @UiThread
  public MyOrderAdapter$ViewHolderDetection_ViewBinding(MyOrderAdapter.ViewHolderDetection target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout,
    // naming the quoted field. It also throws when the view is not of the given class, so the
    // layout and the holder's field types must agree.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundImageView.class);
    target.tvDetectionName = Utils.findRequiredViewAsType(source, R.id.tv_detection_name, "field 'tvDetectionName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolderDetection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.imgIcon = null;
    target.tvDetectionName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvTime = null;
  }
}
