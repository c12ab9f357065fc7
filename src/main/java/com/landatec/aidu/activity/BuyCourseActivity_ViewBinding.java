/*
 * Connects BuyCourseActivity's annotated fields to the views in its layout and sends clicks on the
 * buy and success buttons to onViewClicked. Required-view lookups fail when an id is absent or the
 * view has the wrong type. unbind clears every field and both click listeners, and it can succeed
 * only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  /**
   * Keeps the btn_buy view so that unbind can detach its click listener.
   */
  private View view7f0900c1;

  /**
   * Keeps the btn_buy_successful view so that unbind can detach its click listener.
   */
  private View view7f0900c2;

  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    view7f0900c1 = view;
    // The debouncing listener passes on only one of several rapid taps, so a double tap does not
    // send two purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_successful, "field 'btnBuySuccessful' and method 'onViewClicked'");
    target.btnBuySuccessful = Utils.castView(view, R.id.btn_buy_successful, "field 'btnBuySuccessful'", TextView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuySuccessful = Utils.findRequiredViewAsType(source, R.id.ll_buy_successful, "field 'llBuySuccessful'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCourseActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.tvCoins = null;
    target.tvPrice = null;
    target.btnBuy = null;
    target.rlOrder = null;
    target.btnBuySuccessful = null;
    target.llBuySuccessful = null;

    // Listeners are removed before their references are dropped, so the buttons stop calling into
    // the activity.
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
