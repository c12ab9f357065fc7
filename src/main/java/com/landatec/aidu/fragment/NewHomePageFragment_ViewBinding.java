/*
 * Binds twenty NewHomePageFragment fields to views in the given layout by id. Clicks on seven of
 * them, namely the play-bar close, cover, check, open and bar views and both search fields, all go
 * to the fragment's single onViewClicked. Each lookup fails if its id is missing or the view has
 * another type. The seven clickable views are also kept here, so unbind can detach their listeners
 * after the fragment's fields have been nulled; calling unbind twice throws.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.ms.banner.Banner;

public class NewHomePageFragment_ViewBinding implements Unbinder {
  private NewHomePageFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; they are set in the
   * constructor and nulled in unbind.
   */
  private View closeViewRef;
  private View coverViewRef;
  private View playerbarCheckViewRef;
  private View openViewRef;
  private View playerbarViewRef;
  private View searchViewRef;
  private View searchToolbarViewRef;

  public NewHomePageFragment_ViewBinding(final NewHomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns the plain View, so it can both be
    // cast into the field and given a listener.
    View view;
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_playbar_close, "field 'imgPlaybarClose' and method 'onViewClicked'");
    target.imgPlaybarClose = Utils.castView(view, R.id.img_playbar_close, "field 'imgPlaybarClose'", ImageView.class);
    closeViewRef = view;
    // ButterKnife's debouncing listener calls doClick, which passes the clicked view to
    // onViewClicked; since all seven views share that method, it must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playbar_cover, "field 'imgPlaybarCover' and method 'onViewClicked'");
    target.imgPlaybarCover = Utils.castView(view, R.id.img_playbar_cover, "field 'imgPlaybarCover'", ImageView.class);
    coverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaybarTitle = Utils.findRequiredViewAsType(source, R.id.tv_playbar_title, "field 'tvPlaybarTitle'", TextView.class);
    target.tvPlaybarTime = Utils.findRequiredViewAsType(source, R.id.tv_playbar_time, "field 'tvPlaybarTime'", TextView.class);
    // The field mImagePlayerbar is filled from the mCheckbox_playerbar id and cast to ImageView,
    // so the layout must put an ImageView or a subclass under that id.
    view = Utils.findRequiredView(source, R.id.mCheckbox_playerbar, "field 'mImagePlayerbar' and method 'onViewClicked'");
    target.mImagePlayerbar = Utils.castView(view, R.id.mCheckbox_playerbar, "field 'mImagePlayerbar'", ImageView.class);
    playerbarCheckViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    openViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playerbar, "field 'rlPlayerbar' and method 'onViewClicked'");
    target.rlPlayerbar = Utils.castView(view, R.id.rl_playerbar, "field 'rlPlayerbar'", RelativeLayout.class);
    playerbarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling go straight through findRequiredViewAsType and keep no extra
    // reference here.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.rlFont = Utils.findRequiredViewAsType(source, R.id.rl_font, "field 'rlFont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_search_toolbar, "field 'tvSearchToolbar' and method 'onViewClicked'");
    target.tvSearchToolbar = Utils.castView(view, R.id.tv_search_toolbar, "field 'tvSearchToolbar'", TextView.class);
    searchToolbarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMessageToolbar = Utils.findRequiredViewAsType(source, R.id.img_message_toolbar, "field 'imgMessageToolbar'", ImageView.class);
    // The toolbar, collapsing bar and app bar layout are only bound here, with no listeners.
    target.testtoolbar = Utils.findRequiredViewAsType(source, R.id.testtoolbar, "field 'testtoolbar'", Toolbar.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
  }

  /**
   * Copies target into a local before clearing the field, so the fields can still be nulled after
   * this.target marks the binder as unbound.
   */
  @Override
  public void unbind() {
    NewHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.imgPlaybarClose = null;
    target.imgPlaybarCover = null;
    target.tvPlaybarTitle = null;
    target.tvPlaybarTime = null;
    target.mImagePlayerbar = null;
    target.imgOpen = null;
    target.rlPlayerbar = null;
    target.imgMessage = null;
    target.rlFont = null;
    target.tvSearch = null;
    target.banner = null;
    target.tvSearchToolbar = null;
    target.imgMessageToolbar = null;
    target.testtoolbar = null;
    target.collapsingbar = null;
    target.appbarlayout = null;
    target.rl_viewpager = null;
    target.ll_indicator = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null here; this also drops the anonymous listeners, which hold the fragment.
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    coverViewRef.setOnClickListener(null);
    coverViewRef = null;
    playerbarCheckViewRef.setOnClickListener(null);
    playerbarCheckViewRef = null;
    openViewRef.setOnClickListener(null);
    openViewRef = null;
    playerbarViewRef.setOnClickListener(null);
    playerbarViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    searchToolbarViewRef.setOnClickListener(null);
    searchToolbarViewRef = null;
  }
}
