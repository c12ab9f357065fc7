/*
 * Connects ConfirmExchangeActivity's fields to the views in its layout and sends clicks on the
 * edit-address and confirm views to onViewClicked. Every view is looked up as required, so a
 * missing id or a wrong view type throws when binding is done. The two clickable views are kept so
 * that unbind can remove their listeners, and unbind then nulls every field; a second unbind
 * throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ConfirmExchangeActivity_ViewBinding implements Unbinder {
  private ConfirmExchangeActivity target;

  private View tvEditAddressView;

  private View tvConfirmView;

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(ConfirmExchangeActivity target) {
    // Binds against the window's decor view, which works only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(final ConfirmExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The edit-address view is fetched once and used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "field 'tvEditAddress' and method 'onViewClicked'");
    target.tvEditAddress = Utils.castView(view, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    tvEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each click on confirm goes through the debouncing listener, which filters quick repeats
    // before the exchange request is posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmExchangeActivity target = this.target;
    // The null check makes repeated unbinding an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvEditAddress = null;
    target.tvAddress = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsIntegral = null;
    target.tvConfirm = null;

    // Detaching the listeners releases the references to target held by the anonymous click
    // handlers.
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
