/*
 * Wires the seven view fields of ExperienceCircleFragment to their ids in the inflated layout and
 * releases them on unbind.
 */
package com.landatec.aidu.fragment.experience;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.DragFloatActionButton;

public class ExperienceCircleFragment_ViewBinding implements Unbinder {
  private ExperienceCircleFragment target;

  /**
   * Every lookup is required and typed, so a layout without one of these ids, or with a view of
   * another class under it, fails binding in this constructor; the quoted field name is used in
   * that error.
   */
  public ExperienceCircleFragment_ViewBinding(ExperienceCircleFragment target, View source) {
    this.target = target;

    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.rlViewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rlViewpager'", RelativeLayout.class);
    target.mDragFloatActionButton = Utils.findRequiredViewAsType(source, R.id.mDragFloatActionButton, "field 'mDragFloatActionButton'", DragFloatActionButton.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
  }

  /**
   * Takes and clears target before nulling the fields, so a second call throws
   * IllegalStateException instead of running again; afterwards the fragment holds no references to
   * the old views.
   */
  @Override
  public void unbind() {
    ExperienceCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingbar = null;
    target.slidingtabLayout = null;
    target.appbarlayout = null;
    target.mViewPager = null;
    target.rlViewpager = null;
    target.mDragFloatActionButton = null;
    target.ll_indicator = null;
  }
}
