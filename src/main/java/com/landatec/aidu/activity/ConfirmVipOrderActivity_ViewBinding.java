/*
 * Connects ConfirmVipOrderActivity's view fields to the views with matching ids inside a source
 * view, and sends clicks on rl_wx, rl_zfb and tv_pay to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * the work: it nulls every field and removes the three click listeners. It may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class ConfirmVipOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private ConfirmVipOrderActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0905d7;

  private View view7f0905d8;

  private View view7f0907aa;

  public ConfirmVipOrderActivity_ViewBinding(ConfirmVipOrderActivity target) {
    // Searches the whole window, so every bound id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmVipOrderActivity_ViewBinding(final ConfirmVipOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if no view has this id or if the view is not of the given type. A
    // layout missing any of these ids therefore breaks binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgDetectionCover = Utils.findRequiredViewAsType(source, R.id.img_detection_cover, "field 'imgDetectionCover'", RoundImageView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    target.tvSimplePrice = Utils.findRequiredViewAsType(source, R.id.tv_simple_price, "field 'tvSimplePrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvHe = Utils.findRequiredViewAsType(source, R.id.tv_he, "field 'tvHe'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.iconWx = Utils.findRequiredViewAsType(source, R.id.icon_wx, "field 'iconWx'", ImageView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    // The view is looked up once and then cast into the field, so the field and the click listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view7f0905d7 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    // This limits duplicate pay requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconZfb = Utils.findRequiredViewAsType(source, R.id.icon_zfb, "field 'iconZfb'", ImageView.class);
    target.checkboxZfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkboxZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmVipOrderActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTime = null;
    target.imgDetectionCover = null;
    target.tvExpirationTime = null;
    target.tvSimplePrice = null;
    target.tvNum = null;
    target.llPrice = null;
    target.tvAllNum = null;
    target.tvHe = null;
    target.tvAllPrice = null;
    target.iconWx = null;
    target.checkboxWx = null;
    target.rlWx = null;
    target.iconZfb = null;
    target.checkboxZfb = null;
    target.rlZfb = null;
    target.tvPay = null;
    target.tvTitle = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
  }
}
