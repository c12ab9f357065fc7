/*
 * Binds the seven view fields of MyOrderAdapter.ViewHolderMedia to views in the media order row
 * and nulls them on unbind. The constructor must run on the UI thread, and the holder keeps the
 * views until unbind. unbind clears the holder reference before touching the fields, so a repeated
 * call is detected.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class MyOrderAdapter$ViewHolderMedia_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolderMedia target;

  @UiThread
  public MyOrderAdapter$ViewHolderMedia_ViewBinding(MyOrderAdapter.ViewHolderMedia target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // imgCover is looked up as RoundImageView while imgIcon above is a plain ImageView; each class
    // must match the view in the layout or the lookup throws.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolderMedia target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvState = null;
    target.imgCover = null;
    target.tvCourseTitle = null;
    target.tvCoursePrice = null;
    target.tvTime = null;
  }
}
