/*
 * Connects CircleFragment's view fields to the views with matching ids inside the fragment's root
 * view, and clears them again. The constructor fills nine fields, and unbind nulls the same nine;
 * unbind can run only once per binding.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing from source or the view has a
    // different type. The quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rlSelectCircle = Utils.findRequiredViewAsType(source, R.id.rl_select_circle, "field 'rlSelectCircle'", RelativeLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", TextView.class);
    target.imgCircleAdd = Utils.findRequiredViewAsType(source, R.id.img_circle_add, "field 'imgCircleAdd'", ImageView.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding keeps no reference to the fragment or its views.
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerview = null;
    target.rlSelectCircle = null;
    target.btn_select = null;
    target.imgCircleAdd = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.llCircle = null;
    target.mFlowLayout = null;
  }
}
