/*
 * Connects BuyCoinsActivity's annotated fields to the views in its layout and sends clicks on the
 * buy, help and back views to onViewClicked. Lookups go through ButterKnife's required-view
 * helpers, which fail when an id is absent or the view has the wrong type. unbind reverses all of
 * this by clearing the fields and click listeners, and it can succeed only once per instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BuyCoinsActivity_ViewBinding implements Unbinder {
  private BuyCoinsActivity target;

  /**
   * Keeps the tv_buy view so that unbind can detach its click listener.
   */
  private View view7f0906ba;

  /**
   * Keeps the tv_help view so that unbind can detach its click listener.
   */
  private View view7f090732;

  /**
   * Keeps the img_back view so that unbind can detach its click listener.
   */
  private View view7f090243;

  public BuyCoinsActivity_ViewBinding(BuyCoinsActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCoinsActivity_ViewBinding(final BuyCoinsActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCoinsNum = Utils.findRequiredViewAsType(source, R.id.tv_coins_num, "field 'tvCoinsNum'", TextView.class);
    target.radioMoney6 = Utils.findRequiredViewAsType(source, R.id.radio_money_6, "field 'radioMoney6'", RadioButton.class);
    target.radioMoney30 = Utils.findRequiredViewAsType(source, R.id.radio_money_30, "field 'radioMoney30'", RadioButton.class);
    target.radioMoney90 = Utils.findRequiredViewAsType(source, R.id.radio_money_90, "field 'radioMoney90'", RadioButton.class);
    target.radioMoney128 = Utils.findRequiredViewAsType(source, R.id.radio_money_128, "field 'radioMoney128'", RadioButton.class);
    target.radioMoney328 = Utils.findRequiredViewAsType(source, R.id.radio_money_328, "field 'radioMoney328'", RadioButton.class);
    target.radioMoney648 = Utils.findRequiredViewAsType(source, R.id.radio_money_648, "field 'radioMoney648'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f0906ba = view;
    // DebouncingOnClickListener passes on only one of several rapid clicks, so a quick double tap
    // on buy does not open two payment dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view7f090732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has a click handler but no field, so only its view reference is stored.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCoinsActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvCoinsNum = null;
    target.radioMoney6 = null;
    target.radioMoney30 = null;
    target.radioMoney90 = null;
    target.radioMoney128 = null;
    target.radioMoney328 = null;
    target.radioMoney648 = null;
    target.tvBuy = null;
    target.tvHelp = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f090732.setOnClickListener(null);
    view7f090732 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
  }
}
