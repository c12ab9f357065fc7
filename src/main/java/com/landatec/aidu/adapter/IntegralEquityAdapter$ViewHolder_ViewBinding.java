/*
 * Fills the three view fields of an equity row holder from the row's root view, and clears them
 * later. The constructor looks each view up by id. ButterKnife's required lookup throws if a view
 * is absent or has another type. unbind may run only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IntegralEquityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralEquityAdapter.ViewHolder target;

  @UiThread
  public IntegralEquityAdapter$ViewHolder_ViewBinding(IntegralEquityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralEquityAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
