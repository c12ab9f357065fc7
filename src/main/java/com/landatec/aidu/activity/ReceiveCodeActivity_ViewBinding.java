/*
 * Wires ReceiveCodeActivity's views: the constructor looks up each id under a root view and casts
 * it into the activity's field. Each of the three clickable views gets a debounced listener that
 * calls onViewClicked(View). The clickable views are also kept here so that unbind can detach
 * their listeners and null every field; a second unbind throws.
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

public class ReceiveCodeActivity_ViewBinding implements Unbinder {
  private ReceiveCodeActivity target;

  /**
   * Kept so unbind can remove the tv_finish listener; the next two fields do the same for
   * tv_send_code and tv_need_help.
   */
  private View view7f090714;

  private View view7f0907f0;

  private View view7f090782;

  /**
   * The window's decor view becomes the root, so ids are searched across the whole activity
   * layout.
   */
  public ReceiveCodeActivity_ViewBinding(ReceiveCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveCodeActivity_ViewBinding(final ReceiveCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.mCodeEdit, "field 'mCodeEdit'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f090714 = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_help, "field 'tvNeedHelp' and method 'onViewClicked'");
    target.tvNeedHelp = Utils.castView(view, R.id.tv_need_help, "field 'tvNeedHelp'", TextView.class);
    view7f090782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.toolBar = null;
    target.tvMessage = null;
    target.mCodeEdit = null;
    target.tvFinish = null;
    target.tvSendCode = null;
    target.tvNeedHelp = null;

    view7f090714.setOnClickListener(null);
    view7f090714 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f090782.setOnClickListener(null);
    view7f090782 = null;
  }
}
