/*
 * Connects GiveRewardDialog... no, GeneDetectionOptionsDialog's ButterKnife fields and click
 * handlers. Each view id is looked up under a source view, cast into the dialog's field, and
 * clicks on close, goods image, minus, plus and buy are sent to onViewClicked. The views that get
 * listeners are also kept here, so that unbind can detach them and clear every field. After
 * unbind, this object cannot be used again.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class GeneDetectionOptionsDialog_ViewBinding implements Unbinder {
  private GeneDetectionOptionsDialog target;

  /**
   * These views carry click listeners and are kept only so that unbind can remove them.
   */
  private View imgCloseView;

  private View imgGoodsView;

  private View tvMinusView;

  private View tvPlusView;

  private View tvBuyView;

  @UiThread
  public GeneDetectionOptionsDialog_ViewBinding(GeneDetectionOptionsDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneDetectionOptionsDialog_ViewBinding(final GeneDetectionOptionsDialog target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, this fails with an exception whose message names both the field and
    // the handler method.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    // castView checks that the found view has the field's type before assigning it.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'imgGoods' and method 'onViewClicked'");
    target.imgGoods = Utils.castView(view, R.id.img_goods, "field 'imgGoods'", RoundImageView.class);
    imgGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and type-checked in a single call, and no reference is kept
    // for unbinding.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetectionName = Utils.findRequiredViewAsType(source, R.id.tv_detection_name, "field 'tvDetectionName'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'tvInventoryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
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
    GeneDetectionOptionsDialog target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still leaves this object
    // marked as unbound.
    this.target = null;

    target.imgClose = null;
    target.imgGoods = null;
    target.tvPrice = null;
    target.tvDetectionName = null;
    target.mRecyclerview = null;
    target.tvInventoryNum = null;
    target.tvMinus = null;
    target.tvBuyNum = null;
    target.tvPlus = null;
    target.tvBuy = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the dialog reachable.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgGoodsView.setOnClickListener(null);
    imgGoodsView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
