/*
 * Binds an order-detail screen's views to the fields of a DetectionOrderDetailActivity and sends
 * taps on three of them to its onViewClicked method. The constructor finds each view under a root
 * view, casts it to the field's type and stores it. For the three clickable views it also keeps
 * its own reference, so unbind can later detach their listeners. unbind nulls the target first,
 * then every field, then removes the listeners, so it can run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class DetectionOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DetectionOrderDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the same view it was attached to, even
   * after the activity field is cleared.
   */
  private View view7f0905d7;

  private View view7f0905d8;

  private View view7f0907aa;

  /**
   * Uses the activity window's decor view as the lookup root, so each id is searched across the
   * whole window.
   */
  public DetectionOrderDetailActivity_ViewBinding(DetectionOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectionOrderDetailActivity_ViewBinding(final DetectionOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under the source view or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgDetectionCover = Utils.findRequiredViewAsType(source, R.id.img_detection_cover, "field 'imgDetectionCover'", RoundImageView.class);
    target.tvDetectionName = Utils.findRequiredViewAsType(source, R.id.tv_detection_name, "field 'tvDetectionName'", TextView.class);
    target.tvDetectionType = Utils.findRequiredViewAsType(source, R.id.tv_detection_type, "field 'tvDetectionType'", TextView.class);
    target.tvSimplePrice = Utils.findRequiredViewAsType(source, R.id.tv_simple_price, "field 'tvSimplePrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    // The view is fetched once and used for both the field and the listener, so the error text
    // names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view7f0905d7 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to doClick; all three
    // views share one onViewClicked, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkboxZfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkboxZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the two payment rows: field, local reference, then a listener that forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetectionOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvAddress = null;
    target.imgDetectionCover = null;
    target.tvDetectionName = null;
    target.tvDetectionType = null;
    target.tvSimplePrice = null;
    target.tvNum = null;
    target.llPrice = null;
    target.tvAllNum = null;
    target.tvAllPrice = null;
    target.checkboxWx = null;
    target.rlWx = null;
    target.checkboxZfb = null;
    target.rlZfb = null;
    target.tvPay = null;

    // Listeners are removed through the locally kept views because the matching activity fields
    // were nulled just above.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
  }
}
