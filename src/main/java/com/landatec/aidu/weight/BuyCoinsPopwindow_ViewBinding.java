/*
 * Connects BuyCoinsPopwindow's annotated fields to the views inside the inflated layout and later
 * releases them. The constructor looks up each id under source and assigns the view to the
 * matching field of target, and unbind sets them all back to null.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BuyCoinsPopwindow_ViewBinding implements Unbinder {
  private BuyCoinsPopwindow target;

  public BuyCoinsPopwindow_ViewBinding(BuyCoinsPopwindow target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up here rather than as a later null.
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.radioMoney6 = Utils.findRequiredViewAsType(source, R.id.radio_money_6, "field 'radioMoney6'", RadioButton.class);
    target.radioMoney30 = Utils.findRequiredViewAsType(source, R.id.radio_money_30, "field 'radioMoney30'", RadioButton.class);
    target.radioMoney90 = Utils.findRequiredViewAsType(source, R.id.radio_money_90, "field 'radioMoney90'", RadioButton.class);
    target.radioMoney128 = Utils.findRequiredViewAsType(source, R.id.radio_money_128, "field 'radioMoney128'", RadioButton.class);
    target.radioMoney328 = Utils.findRequiredViewAsType(source, R.id.radio_money_328, "field 'radioMoney328'", RadioButton.class);
    target.radioMoney648 = Utils.findRequiredViewAsType(source, R.id.radio_money_648, "field 'radioMoney648'", RadioButton.class);
    target.tvCoinsInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_coins_insufficient, "field 'tvCoinsInsufficient'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.rlDoalog = Utils.findRequiredViewAsType(source, R.id.rl_doalog, "field 'rlDoalog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCoinsPopwindow target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the popup's view fields are null, which setMsgVisiable's null check tolerates.
    target.tvCoins = null;
    target.radioMoney6 = null;
    target.radioMoney30 = null;
    target.radioMoney90 = null;
    target.radioMoney128 = null;
    target.radioMoney328 = null;
    target.radioMoney648 = null;
    target.tvCoinsInsufficient = null;
    target.btnBuy = null;
    target.rlDoalog = null;
  }
}
