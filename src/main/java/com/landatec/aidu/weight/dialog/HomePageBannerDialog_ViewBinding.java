/*
 * Connects HomePageBannerDialog's banner and close image fields and sends taps on either to
 * onViewClicked. Both views are kept so unbind can remove their listeners; unbind clears
 * everything and throws if called twice.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HomePageBannerDialog_ViewBinding implements Unbinder {
  private HomePageBannerDialog target;

  private View imgBannerView;

  private View imgCloseView;

  @UiThread
  public HomePageBannerDialog_ViewBinding(HomePageBannerDialog target) {
    // Uses the window's decor view as the search root, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageBannerDialog_ViewBinding(final HomePageBannerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBannerView = view;
    // Both listeners call the same handler, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageBannerDialog target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.imgClose = null;

    // Detaching the listeners releases the anonymous classes that reference target.
    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
