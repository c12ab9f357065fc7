/*
 * Binds PayDoctorChargeDialog's layout. It looks up eight views by id under a root, casts them
 * into the dialog's fields and attaches click listeners to rl_wx, rl_zfb, tv_cancel and tv_pay,
 * all calling onViewClicked. Those four views are kept in view7f0905d7, view7f0905d8, view7f0906bd
 * and view7f0907aa so unbind can detach their listeners. unbind nulls every bound field and
 * listener and throws IllegalStateException on a repeat call.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PayDoctorChargeDialog_ViewBinding implements Unbinder {
  private PayDoctorChargeDialog target;

  private View view7f0905d7;

  private View view7f0905d8;

  private View view7f0906bd;

  private View view7f0907aa;

  public PayDoctorChargeDialog_ViewBinding(PayDoctorChargeDialog target) {
    // This form uses the dialog window's decor view as the search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayDoctorChargeDialog_ViewBinding(final PayDoctorChargeDialog target, View source) {
    this.target = target;

    View view;
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    // A missing id or a wrong view type makes binding fail.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.checkWx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    // Clickable views are first fetched as plain Views, so the same reference can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view7f0905d7 = view;
    // Each listener forwards the clicked view, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkZfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayDoctorChargeDialog target = this.target;
    // Because target is nulled before clearing, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.checkWx = null;
    target.rlWx = null;
    target.checkZfb = null;
    target.rlZfb = null;
    target.tvCancel = null;
    target.tvMsg = null;
    target.tvPay = null;

    // The anonymous listeners hold the dialog through target, and removing them drops those
    // references.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
  }
}
