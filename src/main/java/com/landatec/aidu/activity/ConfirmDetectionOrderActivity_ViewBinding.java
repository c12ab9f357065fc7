/*
 * Binds ConfirmDetectionOrderActivity to its layout. The constructor finds each annotated view by
 * id and assigns it to the activity's field. For the four clickable views (the address row, the
 * two payment rows and the pay button) it also keeps the view and attaches a listener that
 * forwards to onViewClicked. unbind undoes this in the same shape, clearing the activity's fields
 * and detaching the four listeners, and it can run only once.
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

public class ConfirmDetectionOrderActivity_ViewBinding implements Unbinder {
  private ConfirmDetectionOrderActivity target;

  private View rlAddressView;

  private View rlWxView;

  private View rlZfbView;

  private View tvPayView;

  public ConfirmDetectionOrderActivity_ViewBinding(ConfirmDetectionOrderActivity target) {
    // Falls back to the window's decor view as the search root, which contains the layout only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDetectionOrderActivity_ViewBinding(final ConfirmDetectionOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type, so the layout and the field types must stay in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // For clickable views the plain view is found first and then cast, so the same object serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // Kept so unbind can detach the listener after the activity's field has been nulled.
    rlAddressView = view;
    // Every click, after debouncing, goes to the same onViewClicked, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable only get a field assignment.
    target.imgDetectionCover = Utils.findRequiredViewAsType(source, R.id.img_detection_cover, "field 'imgDetectionCover'", RoundImageView.class);
    target.tvDetectionName = Utils.findRequiredViewAsType(source, R.id.tv_detection_name, "field 'tvDetectionName'", TextView.class);
    target.tvDetectionType = Utils.findRequiredViewAsType(source, R.id.tv_detection_type, "field 'tvDetectionType'", TextView.class);
    target.tvSimplePrice = Utils.findRequiredViewAsType(source, R.id.tv_simple_price, "field 'tvSimplePrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // No listener is attached to the checkboxes; onViewClicked reacts only to the rows' ids.
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxZfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkboxZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound last; its clicks are what send the order request.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDetectionOrderActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views of a layout that is being torn
    // down.
    target.toolBar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvAddress = null;
    target.rlAddress = null;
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

    // Listeners are detached so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
