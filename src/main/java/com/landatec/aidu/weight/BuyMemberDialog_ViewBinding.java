/*
 * Binds BuyMemberDialog's annotated fields and click handler to its views. Plain fields are looked
 * up by id. Each clickable view is found, cast into its field when it has one, kept in a private
 * field and given a listener that forwards to onViewClicked. unbind nulls the dialog's fields and
 * uses the kept views to remove those listeners.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BuyMemberDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BuyMemberDialog target;

  /**
   * Kept so unbind can detach the click listeners even after the dialog's own fields are nulled;
   * imgCloseView has no dialog field at all.
   */
  private View llBuyOneView;
  private View llBuyMumberView;
  private View rlWxView;
  private View rlZfbView;
  private View tvPayView;
  private View imgCloseView;

  public BuyMemberDialog_ViewBinding(BuyMemberDialog target) {
    // Binding from the decor view means the dialog's content must already be set, as initView does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BuyMemberDialog_ViewBinding(final BuyMemberDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvOneDescribe = Utils.findRequiredViewAsType(source, R.id.tv_one_describe, "field 'tvOneDescribe'", TextView.class);
    // Clickable views are looked up without a type and then cast, so an error message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_buy_one, "field 'llBuyOne' and method 'onViewClicked'");
    target.llBuyOne = Utils.castView(view, R.id.ll_buy_one, "field 'llBuyOne'", LinearLayout.class);
    llBuyOneView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted after the
    // previous click, so a quick double tap reaches onViewClicked once, which matters for the pay
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_mumber, "field 'llBuyMumber' and method 'onViewClicked'");
    target.llBuyMumber = Utils.castView(view, R.id.ll_buy_mumber, "field 'llBuyMumber'", LinearLayout.class);
    llBuyMumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkWx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkZfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwoDescribe = Utils.findRequiredViewAsType(source, R.id.tv_two_describe, "field 'tvTwoDescribe'", TextView.class);
    // The close image is only wired for clicks; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyMemberDialog target = this.target;
    // A second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOnePrice = null;
    target.tvOneDescribe = null;
    target.llBuyOne = null;
    target.llBuyMumber = null;
    target.checkWx = null;
    target.rlWx = null;
    target.checkZfb = null;
    target.rlZfb = null;
    target.tvPay = null;
    target.tvTwoDescribe = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the dialog reachable.
    llBuyOneView.setOnClickListener(null);
    llBuyOneView = null;
    llBuyMumberView.setOnClickListener(null);
    llBuyMumberView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
