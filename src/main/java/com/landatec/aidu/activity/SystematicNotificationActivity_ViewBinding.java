/*
 * Connects SystematicNotificationActivity to its layout, in the ButterKnife binder style. The
 * constructor finds each required view under a root, stores it in the activity's fields, and
 * attaches debounced click listeners to the back and invite icons that forward to onViewClicked.
 * The two clickable views are also kept here so unbind can detach their listeners and null every
 * field once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

public class SystematicNotificationActivity_ViewBinding implements Unbinder {
  private SystematicNotificationActivity target;

  private View view2131296835;

  private View view2131296912;

  public SystematicNotificationActivity_ViewBinding(SystematicNotificationActivity target) {
    // The window's decor view is used as the search root, so the activity's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystematicNotificationActivity_ViewBinding(final SystematicNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept solely so unbind can remove this listener later.
    view2131296835 = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'imgInvite' and method 'onViewClicked'");
    target.imgInvite = Utils.castView(view, R.id.img_invite, "field 'imgInvite'", ImageView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SystematicNotificationActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgInvite = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.toolBar = null;

    // Listeners are detached so the views stop holding references back to the activity.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
