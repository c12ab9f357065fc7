/*
 * Finds the introduction activity's views by id and assigns them to its fields, and makes the back
 * arrow call its no-argument onViewClicked through a debounced listener; unbind nulls the fields
 * and removes that listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BroadCastIntroduceActivity_ViewBinding implements Unbinder {
  private BroadCastIntroduceActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View imgBackView;

  public BroadCastIntroduceActivity_ViewBinding(BroadCastIntroduceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BroadCastIntroduceActivity_ViewBinding(final BroadCastIntroduceActivity target,
      View source) {
    this.target = target;

    target.imgBgCover = Utils.findRequiredViewAsType(source, R.id.img_bg_cover, "field 'imgBgCover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    // The WebView field is bound to the id tv_introduce and must have the LollipopFixedWebView
    // type, or the lookup throws.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mWebview'", LollipopFixedWebView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    BroadCastIntroduceActivity target = this.target;
    // Unbinding works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgCover = null;
    target.imgBack = null;
    target.title = null;
    target.mFlowlayout = null;
    target.mWebview = null;
    target.imgCover = null;

    // Detaching the listener stops the back arrow from keeping the activity reachable through it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
