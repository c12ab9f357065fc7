/*
 * Wires CircleActivity's view fields to the views in its layout, following the ButterKnife
 * generated pattern. The constructor looks up each id in source and casts the view to the field's
 * type, failing with a message that names the field if the view is missing or of another type.
 * unbind then clears the target reference and nulls each field.
 */
package com.landatec.aidu.activity;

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

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  public CircleActivity_ViewBinding(CircleActivity target) {
    // With no explicit root, the window's decor view is searched, which contains the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rlSelectCircle = Utils.findRequiredViewAsType(source, R.id.rl_select_circle, "field 'rlSelectCircle'", RelativeLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", TextView.class);
    target.imgCircleAdd = Utils.findRequiredViewAsType(source, R.id.img_circle_add, "field 'imgCircleAdd'", ImageView.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.imgBack = null;
  }
}
