/*
 * Connects MemberRightActivity's annotated fields and its click handler to the views in a layout,
 * and later disconnects them. The constructor looks up each id under the given root view and casts
 * it to the field's type. For the checkbox, the agreement text and the buy button, it also keeps
 * the view and sets a debouncing listener that forwards the click to onViewClicked. unbind clears
 * the fields and those three listeners, and it works only once per instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MemberRightActivity_ViewBinding implements Unbinder {
  private MemberRightActivity target;

  private View mCheckedView;

  private View tvMemberAgreementView;

  private View tvBuyVipView;

  public MemberRightActivity_ViewBinding(MemberRightActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRightActivity_ViewBinding(final MemberRightActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The description string names the field and the method for the error raised when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.mChecked, "field 'mChecked' and method 'onViewClicked'");
    target.mChecked = Utils.castView(view, R.id.mChecked, "field 'mChecked'", CheckBox.class);
    // The view is kept so that unbind can remove its listener later.
    mCheckedView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_agreement, "field 'tvMemberAgreement' and method 'onViewClicked'");
    target.tvMemberAgreement = Utils.castView(view, R.id.tv_member_agreement, "field 'tvMemberAgreement'", TextView.class);
    tvMemberAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'onViewClicked'");
    target.tvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
    tvBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberRightActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mChecked = null;
    target.tvMemberAgreement = null;
    target.tvBuyVip = null;
    target.img = null;
    target.rlBottom = null;

    // Removing the listeners drops the anonymous classes, and with them their reference to the
    // activity.
    mCheckedView.setOnClickListener(null);
    mCheckedView = null;
    tvMemberAgreementView.setOnClickListener(null);
    tvMemberAgreementView = null;
    tvBuyVipView.setOnClickListener(null);
    tvBuyVipView = null;
  }
}
