/*
 * Binds HelpOtherDialog's twelve view fields and routes clicks on the two button images and the
 * close icon to its onViewClicked. The one-argument constructor uses the dialog window's decor
 * view as the search root, so the content view must already be set. unbind reverses the work: it
 * fails if called twice, nulls every bound field, then detaches the three listeners through the
 * views it kept.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HelpOtherDialog_ViewBinding implements Unbinder {
  private HelpOtherDialog target;

  /**
   * Kept so unbind can clear the listeners after the target's fields are nulled.
   */
  private View imgBtnOneView;

  private View imgBtnTwoView;

  private View imgCloseView;

  @UiThread
  public HelpOtherDialog_ViewBinding(HelpOtherDialog target) {
    // Uses the dialog's decor view as the root; the ids are found only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpOtherDialog_ViewBinding(HelpOtherDialog target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Throws an exception naming imgBtnOne if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_btn_one, "field 'imgBtnOne' and method 'onViewClicked'");
    target.imgBtnOne = Utils.castView(view, R.id.img_btn_one, "field 'imgBtnOne'", ImageView.class);
    imgBtnOneView = view;
    // All three click views pass to the same handler, which switches on view id; debouncing drops
    // a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_two, "field 'imgBtnTwo' and method 'onViewClicked'");
    target.imgBtnTwo = Utils.castView(view, R.id.img_btn_two, "field 'imgBtnTwo'", ImageView.class);
    imgBtnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.imgBgSuccess = Utils.findRequiredViewAsType(source, R.id.img_bg_success, "field 'imgBgSuccess'", ImageView.class);
    target.imgUserAvatarSuccess = Utils.findRequiredViewAsType(source, R.id.img_user_avatar_success, "field 'imgUserAvatarSuccess'", ImageView.class);
    target.tvUserNameSuccess = Utils.findRequiredViewAsType(source, R.id.tv_user_name_success, "field 'tvUserNameSuccess'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpOtherDialog target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgUserAvatar = null;
    target.tvUserName = null;
    target.imgBtnOne = null;
    target.imgBtnTwo = null;
    target.rlHelp = null;
    target.imgBgSuccess = null;
    target.imgUserAvatarSuccess = null;
    target.tvUserNameSuccess = null;
    target.tvMsg = null;
    target.imgClose = null;
    target.rlSuccess = null;

    // Listeners are detached through the views this binding kept, since the target's fields are
    // already null.
    imgBtnOneView.setOnClickListener(null);
    imgBtnOneView = null;
    imgBtnTwoView.setOnClickListener(null);
    imgBtnTwoView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
