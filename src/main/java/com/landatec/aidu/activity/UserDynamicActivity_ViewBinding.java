/*
 * Finds UserDynamicActivity's header views, tab layout and pager by id, stores each in the
 * activity, and wires the follow label to onViewClicked(). unbind nulls the fields and removes
 * that listener. Every id must exist with the expected type or the constructor throws. A second
 * unbind throws because target is already null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

/**
 * Binds UserDynamicActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class UserDynamicActivity_ViewBinding implements Unbinder {
  private UserDynamicActivity target;

  /**
   * Kept so unbind can remove the follow label's listener after the activity's tvAttention has
   * been nulled.
   */
  private View tvAttentionView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDynamicActivity_ViewBinding(final UserDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Found once and then cast, because the label is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the tapped view is dropped. The debouncing
        // listener still lets only the first tap of a burst through.
        target.onViewClicked();
      }
    });
    // The tab layout must be of class CustomSlidingTablayout, or the type check fails.
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvAttention = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;

    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
  }
}
