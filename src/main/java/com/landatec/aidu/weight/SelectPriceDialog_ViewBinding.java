/*
 * Built with the dialog and its root view, it assigns every bound field of SelectPriceDialog. It
 * attaches click listeners to the payment-method line and the pay button, and both call
 * target.onViewClicked. Those two views are also kept here so unbind can clear their listeners
 * even after the target's fields are nulled. unbind drops the target, so a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds SelectPriceDialog's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class SelectPriceDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that bindings are already cleared.
   */
  private SelectPriceDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvSelectPaymentView;

  private View tvPayView;

  @UiThread
  public SelectPriceDialog_ViewBinding(final SelectPriceDialog target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener: each is looked up once, cast
    // into the field, then given its listener.
    View view;
    target.rbPrice10 = Utils.findRequiredViewAsType(source, R.id.rb_price_10, "field 'rbPrice10'", RadioButton.class);
    target.rbPrice20 = Utils.findRequiredViewAsType(source, R.id.rb_price_20, "field 'rbPrice20'", RadioButton.class);
    target.rbPrice30 = Utils.findRequiredViewAsType(source, R.id.rb_price_30, "field 'rbPrice30'", RadioButton.class);
    target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
    // The description names both the field and the method, so the error for a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.tv_select_payment, "field 'tvSelectPayment' and method 'onViewClicked'");
    target.tvSelectPayment = Utils.castView(view, R.id.tv_select_payment, "field 'tvSelectPayment'", TextView.class);
    tvSelectPaymentView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its reset runs
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPayment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPriceDialog target = this.target;
    // The local copy and early check make a second unbind fail with an exception instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPrice10 = null;
    target.rbPrice20 = null;
    target.rbPrice30 = null;
    target.rgPrice = null;
    target.tvSelectPayment = null;
    target.rlPrice = null;
    target.rbWx = null;
    target.rbZfb = null;
    target.rgPayment = null;
    target.tvPay = null;
    target.rlPayment = null;

    // Listeners are removed through the views kept here, because the target's fields were just set
    // to null.
    tvSelectPaymentView.setOnClickListener(null);
    tvSelectPaymentView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
