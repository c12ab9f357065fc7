/*
 * Binds ChangePhoneActivity's toolbar, message texts, delete icon, phone input and send button to
 * its layout. Wires the delete icon and the send button to the activity's onViewClicked. The
 * binding also keeps the two clickable views so unbind can remove their listeners after it nulls
 * the activity's fields. unbind may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View imgDeleteView;

  private View tvSendCodeView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.cn = Utils.findRequiredViewAsType(source, R.id.cn, "field 'cn'", TextView.class);
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tv_shu, "field 'tvShu'", TextView.class);
    View view;
    // Looked up as a plain View, so one reference serves the field cast, the stored copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Debouncing filters rapid repeat taps. Both clickable views call the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between the two clickable views; the lookup order does not matter because each lookup
    // uses its own id.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEdit_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.cn = null;
    target.tvShu = null;
    target.imgDelete = null;
    target.mEditPhone = null;
    target.tvSendCode = null;
    target.toolBar = null;

    // Dropping the listeners removes the anonymous classes' hold on the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
