/*
 * Connects AccountManagementActivity to its layout. The constructor stores six views in the
 * activity's fields and gives each of the three rows a click listener that calls onViewClicked.
 * The row views are also kept here, because unbind must detach their listeners after it has
 * cleared the activity's fields. unbind can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds AccountManagementActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View rlChangePhoneView;

  private View rlBindWxView;

  private View rlCloseAccountView;

  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Searching from the decor view covers the whole window, so the layout's ids are found
    // wherever they sit.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One required lookup serves both the field and the click handler, so a missing row fails with
    // text that names both.
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'onViewClicked'");
    target.rlChangePhone = Utils.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
    rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxState = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'tvWxState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onViewClicked'");
    target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
    rlBindWxView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap inside that window sends one bind or unbind request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_account, "field 'rlCloseAccount' and method 'onViewClicked'");
    target.rlCloseAccount = Utils.castView(view, R.id.rl_close_account, "field 'rlCloseAccount'", RelativeLayout.class);
    rlCloseAccountView = view;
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
    AccountManagementActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvPhone = null;
    target.rlChangePhone = null;
    target.tvWxState = null;
    target.rlBindWx = null;
    target.rlCloseAccount = null;

    // Removing the listeners stops the rows from calling into an activity whose fields are already
    // null.
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
    rlCloseAccountView.setOnClickListener(null);
    rlCloseAccountView = null;
  }
}
