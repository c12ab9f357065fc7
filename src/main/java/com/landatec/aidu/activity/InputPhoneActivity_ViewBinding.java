/*
 * Connects InputPhoneActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the matching activity field, and wires four of those views to the
 * activity's single onViewClicked(View) handler. The one-argument constructor uses the window's
 * decor view as that root, so it must run after the activity's content view is set. unbind()
 * undoes this once: it clears the activity's fields and detaches the listeners, and a second call
 * throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  /**
   * The clickable views are kept here so that unbind() can still remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view1267;

  private View view1291;

  private View view1275;

  private View view1287;

  public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, naming
    // the field and method in the message, so a removed view fails at bind time instead of as a
    // later null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view1267 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes it; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // editLine is bound as a plain View with no cast, so any view type in the layout satisfies it.
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view1291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view1275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view1287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InputPhoneActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.editPhone = null;
    target.editLine = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tvGetCode = null;
    target.mCheckBox = null;

    // Detaching the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    view1267.setOnClickListener(null);
    view1267 = null;
    view1291.setOnClickListener(null);
    view1291 = null;
    view1275.setOnClickListener(null);
    view1275 = null;
    view1287.setOnClickListener(null);
    view1287 = null;
  }
}
