/*
 * Binds a SystemNotificationFragment to its layout. The constructor finds the back and invite
 * images, the tab strip and the ViewPager by id, writes them into the fragment, and routes taps on
 * both images to the fragment's onViewClicked. Both clickable views are also kept here so unbind
 * can detach their listeners. unbind may run only once.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

public class SystemNotificationFragment_ViewBinding implements Unbinder {
  private SystemNotificationFragment target;

  /**
   * These are held so unbind can remove the click listeners after it has nulled the fragment's own
   * fields.
   */
  private View imgBackView;
  private View imgInviteView;

  @UiThread
  public SystemNotificationFragment_ViewBinding(final SystemNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks that come before it re-enables itself, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'imgInvite' and method 'onViewClicked'");
    target.imgInvite = Utils.castView(view, R.id.img_invite, "field 'imgInvite'", ImageView.class);
    imgInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgInvite = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so the
    // views no longer keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgInviteView.setOnClickListener(null);
    imgInviteView = null;
  }
}
