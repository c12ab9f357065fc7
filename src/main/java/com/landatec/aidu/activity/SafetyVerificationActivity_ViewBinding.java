/*
 * Connects SafetyVerificationActivity to its layout. It stores four views in the activity's fields
 * and routes taps on the send-code and help views to onViewClicked. Each clickable view is also
 * kept in a field of its own, so unbind can remove its listener. The listeners are
 * DebouncingOnClickListener instances, which filter rapid repeat taps.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * 安全验证
 */
public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  private SafetyVerificationActivity target;

  private View view1343;

  private View view1202;

  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyVerificationActivity_ViewBinding(final SafetyVerificationActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable view, so the listener can be set on the same object that
    // is cast and stored.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed for the listener as well as for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view1343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_help, "field 'tvNeedHelp' and method 'onViewClicked'");
    target.tvNeedHelp = Utils.castView(view, R.id.tv_need_help, "field 'tvNeedHelp'", TextView.class);
    view1202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyVerificationActivity target = this.target;
    // unbind clears the fields first and then the listeners; a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvPhone = null;
    target.tvSendCode = null;
    target.tvNeedHelp = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view1343.setOnClickListener(null);
    view1343 = null;
    view1202.setOnClickListener(null);
    view1202 = null;
  }
}
