/*
 * Binds InputVerificationCodeActivity's views from a root view and routes the back and resend
 * clicks to its onViewClicked(View), which switches on the view id. Without an explicit root, the
 * window's decor view is used, so the layout must already be set. unbind() nulls the four fields,
 * detaches both listeners, and throws if called twice.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.custom.input.VerifyCodeView;

public class InputVerificationCodeActivity_ViewBinding implements Unbinder {
  private InputVerificationCodeActivity target;

  /**
   * The two clickable views are kept here so that unbind() can clear their listeners after the
   * activity's fields have been nulled.
   */
  private View view1267;

  private View view1288;

  public InputVerificationCodeActivity_ViewBinding(InputVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputVerificationCodeActivity_ViewBinding(final InputVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view1267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    // A missing id or a view of another type makes binding throw, so the layout must supply a
    // VerifyCodeView under this id.
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.mVerifyCodeView, "field 'mVerifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_again, "field 'tvGetAgain' and method 'onViewClicked'");
    target.tvGetAgain = Utils.castView(view, R.id.tv_get_again, "field 'tvGetAgain'", TextView.class);
    view1288 = view;
    // This listener captures target, so until unbind() clears it the view keeps the activity
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputVerificationCodeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSendPhone = null;
    target.mVerifyCodeView = null;
    target.tvGetAgain = null;

    view1267.setOnClickListener(null);
    view1267 = null;
    view1288.setOnClickListener(null);
    view1288 = null;
  }
}
