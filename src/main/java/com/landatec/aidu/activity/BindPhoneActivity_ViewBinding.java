/*
 * Binds the toolbar, message text, code input and both buttons from BindPhoneActivity's layout
 * into the activity's fields. Clicks on the finish and send-code buttons both go to the same
 * onViewClicked method, which tells them apart by view id. unbind clears every field and removes
 * both listeners.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CodeEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvFinishView;

  private View tvSendCodeView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without a separate root view, all views are looked up under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.mCodeEdit, "field 'mCodeEdit'", CodeEditText.class);
    // The view is kept as tvFinishView as well as in the activity field, so unbind can remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The clicked view is passed on so onViewClicked can switch on its id. Debouncing drops rapid
    // repeat taps, so one burst does not trigger two update or send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvMessage = null;
    target.mCodeEdit = null;
    target.tvFinish = null;
    target.tvSendCode = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
