/*
 * Looks up the three views of MyAnswersActivity by id and stores them in its fields, then clears
 * those fields again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

public class MyAnswersActivity_ViewBinding implements Unbinder {
  private MyAnswersActivity target;

  public MyAnswersActivity_ViewBinding(MyAnswersActivity target) {
    // With no root view given, lookups search the activity window's decor view, which covers the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public MyAnswersActivity_ViewBinding(MyAnswersActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without this id, or with a view of another type under
    // it, fails here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.mViewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAnswersActivity target = this.target;
    // Bindings can be released only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.slidingtabLayout = null;
    target.mViewpage = null;
  }
}
