/*
 * Connects ConfirmDieOrderActivity's fields to the views in its layout and routes clicks on the
 * WeChat row, the Alipay row and the pay button to its onViewClicked. The constructor looks up
 * every view by id; a missing id or a wrong view type throws, with the field description in the
 * message. It keeps the three clickable views so that unbind can detach their listeners, and
 * unbind clears every field and may be called only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class ConfirmDieOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null then marks the binding as already cleared.
   */
  private ConfirmDieOrderActivity target;

  /**
   * The clickable views are held here only so that unbind can remove the listeners set on them.
   */
  private View rlWxView;

  private View rlZfbView;

  private View tvPayView;

  @UiThread
  public ConfirmDieOrderActivity_ViewBinding(ConfirmDieOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDieOrderActivity_ViewBinding(final ConfirmDieOrderActivity target, View source) {
    this.target = target;

    View view;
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
    // The view is first fetched as a plain View for the listener and then cast for the typed
    // field. The description names both the field and the method, so an error message shows both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // limits duplicate order requests.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDieOrderActivity target = this.target;
    // A second unbind fails here instead of trying to clear fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
