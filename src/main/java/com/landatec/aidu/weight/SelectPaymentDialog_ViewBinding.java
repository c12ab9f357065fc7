/*
 * Binds all eleven views of SelectPaymentDialog to its fields by id and sends clicks on the
 * amount-confirm and pay buttons to its onViewClicked. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument one searches any given root. unbind clears the
 * fields, detaches both listeners and may run only once.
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

public class SelectPaymentDialog_ViewBinding implements Unbinder {
  private SelectPaymentDialog target;

  private View tvSelectPaymentView;

  private View tvPayView;

  /**
   * Searches under the window's decor view, so the dialog's content view must already be set.
   */
  @UiThread
  public SelectPaymentDialog_ViewBinding(SelectPaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentDialog_ViewBinding(SelectPaymentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong class, so a layout mismatch fails at bind time.
    target.rbPrice10 = Utils.findRequiredViewAsType(source, R.id.rb_price_10, "field 'rbPrice10'", RadioButton.class);
    target.rbPrice20 = Utils.findRequiredViewAsType(source, R.id.rb_price_20, "field 'rbPrice20'", RadioButton.class);
    target.rbPrice30 = Utils.findRequiredViewAsType(source, R.id.rb_price_30, "field 'rbPrice30'", RadioButton.class);
    target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
    // tv_select_payment is both a field and a click source, so the view is kept in
    // tvSelectPaymentView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_payment, "field 'tvSelectPayment' and method 'onViewClicked'");
    target.tvSelectPayment = Utils.castView(view, R.id.tv_select_payment, "field 'tvSelectPayment'", TextView.class);
    tvSelectPaymentView = view;
    // Passes on the clicked view so that onViewClicked can switch on its id. Rapid repeat clicks
    // are dropped by the debouncing listener.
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
    SelectPaymentDialog target = this.target;
    // A second unbind throws rather than doing nothing.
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

    // The listeners are cleared through the kept references, because the target's fields are
    // already null.
    tvSelectPaymentView.setOnClickListener(null);
    tvSelectPaymentView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
