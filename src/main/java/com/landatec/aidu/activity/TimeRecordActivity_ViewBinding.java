package com.landatec.aidu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

/**
 * Binds TimeRecordActivity's views by id; unbind undoes it. Every lookup is required, so a missing
 * id or a view of the wrong type throws, naming the field or method.
 */
public class TimeRecordActivity_ViewBinding implements Unbinder {
  private TimeRecordActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public TimeRecordActivity_ViewBinding(TimeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeRecordActivity_ViewBinding(final TimeRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;
  }
}
