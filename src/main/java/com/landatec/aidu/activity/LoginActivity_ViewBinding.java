/*
 * Connects LoginActivity's views to its annotated fields and click handler; ButterKnife.bind(this)
 * in LoginActivity.initView reaches this class. The constructor looks up each view by id in the
 * given root and casts it into the matching target field. For the five clickable views it also
 * installs a debouncing listener that forwards to onViewClicked, while the checkbox is bound
 * without a listener. unbind reverses this once, nulling the fields and listeners.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View imgCloseView;

  private View tvUserAgreementView;

  private View tvPrivacyPolicyView;

  private View imgUsePhoneView;

  private View imgUseWexinView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_use_phone, "field 'imgUsePhone' and method 'onViewClicked'");
    target.imgUsePhone = Utils.castView(view, R.id.img_use_phone, "field 'imgUsePhone'", ImageView.class);
    imgUsePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_use_wexin, "field 'imgUseWexin' and method 'onViewClicked'");
    target.imgUseWexin = Utils.castView(view, R.id.img_use_wexin, "field 'imgUseWexin'", ImageView.class);
    imgUseWexinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox has no click binding; LoginActivity only reads its checked state.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.imgUsePhone = null;
    target.imgUseWexin = null;
    target.mCheckBox = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    imgUsePhoneView.setOnClickListener(null);
    imgUsePhoneView = null;
    imgUseWexinView.setOnClickListener(null);
    imgUseWexinView = null;
  }
}
