/*
 * Wires KnowledgeFragment's views. The constructor looks up each required view in source, casts it
 * to the field's type and stores it on the fragment, and gives look_more a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this exactly once, clearing every field
 * and that listener.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.ms.banner.Banner;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  private View view7f090408;

  /**
   * Every lookup is required, so a missing id or wrong view type fails here, and the quoted field
   * text identifies which binding failed.
   */
  public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
    this.target = target;

    View view;
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerviewEncyclopedia = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_encyclopedia, "field 'mRecyclerviewEncyclopedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.look_more, "field 'lookMore' and method 'onViewClicked'");
    target.lookMore = Utils.castView(view, R.id.look_more, "field 'lookMore'", TextView.class);
    // The look_more view is kept so that unbind can remove its click listener later.
    view7f090408 = view;
    // The debouncing listener drops rapid repeat clicks, so quick taps reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", Banner.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", NormalGSYVideoPlayer.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.mRecyclerviewEncyclopedia = null;
    target.lookMore = null;
    target.bannerCenter = null;
    target.mPlayer = null;
    target.collapsingbar = null;
    target.appbarlayout = null;

    view7f090408.setOnClickListener(null);
    view7f090408 = null;
  }
}
