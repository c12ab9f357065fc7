/*
 * Binds HomePageBannerLiveActivity's views by id into its fields and routes clicks on the live
 * image and the watch text to onViewClicked. On unbind, the fields are cleared and both click
 * listeners are removed.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.custom.ViewPagerForScrollView;

public class HomePageBannerLiveActivity_ViewBinding implements Unbinder {
  private HomePageBannerLiveActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View imgLivingView;

  private View tvLivingView;

  public HomePageBannerLiveActivity_ViewBinding(HomePageBannerLiveActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageBannerLiveActivity_ViewBinding(final HomePageBannerLiveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvNoLive = Utils.findRequiredViewAsType(source, R.id.tv_no_live, "field 'tvNoLive'", TextView.class);
    // Found as a plain view first so the same instance can take the listener; castView then checks
    // its type for the field.
    view = Utils.findRequiredView(source, R.id.img_living, "field 'imgLiving' and method 'onViewClicked'");
    target.imgLiving = Utils.castView(view, R.id.img_living, "field 'imgLiving'", ImageView.class);
    imgLivingView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_living, "field 'tvLiving' and method 'onViewClicked'");
    target.tvLiving = Utils.castView(view, R.id.tv_living, "field 'tvLiving'", TextView.class);
    tvLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
  }

  @Override
  public void unbind() {
    HomePageBannerLiveActivity target = this.target;
    // Unbinding may happen once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvNoLive = null;
    target.imgLiving = null;
    target.mScrollview = null;
    target.tvLiving = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;

    // Removing the listeners stops later taps from calling back into a cleared activity.
    imgLivingView.setOnClickListener(null);
    imgLivingView = null;
    tvLivingView.setOnClickListener(null);
    tvLivingView = null;
  }
}
