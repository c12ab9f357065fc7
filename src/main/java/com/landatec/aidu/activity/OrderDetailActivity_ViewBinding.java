/*
 * Looks up OrderDetailActivity's annotated view fields by id in a view tree and assigns them. It
 * also wires the tv_pay click to onViewClicked through a DebouncingOnClickListener, and unbind
 * reverses both steps.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvPayView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgIconOrder = Utils.findRequiredViewAsType(source, R.id.img_icon_order, "field 'imgIconOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // tv_pay is looked up once as a plain View and then cast, so one instance gets the field, the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debounced clicks are forwarded to the activity's onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toolBar = null;
    target.imgIconOrder = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.tvPay = null;

    // Removing the listener drops the view's reference back to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
