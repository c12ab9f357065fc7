/*
 * Binds MyWalletActivity's toolBar, tvMoneyNum and btnExtract from a layout for ButterKnife, and
 * routes btnExtract clicks through a DebouncingOnClickListener to the no-argument onViewClicked.
 * unbind clears the three fields and the listener, and throws if the bindings were already
 * cleared.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View view2131296458;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_extract, "field 'btnExtract' and method 'onViewClicked'");
    target.btnExtract = Utils.castView(view, R.id.btn_extract, "field 'btnExtract'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvMoneyNum = null;
    target.btnExtract = null;

    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
