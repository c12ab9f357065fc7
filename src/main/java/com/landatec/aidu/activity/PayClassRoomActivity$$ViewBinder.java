/*
 * Connects each view in the course payment layout to the matching field of a PayClassRoomActivity,
 * and sends clicks on the back icon, the buy button and the course introduction to its
 * onViewClicked. unbind later clears every field that bind set. bind must run before the activity
 * reads any of these view fields.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.landatec.aidu.R;

public class PayClassRoomActivity$$ViewBinder<T extends PayClassRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a missing view stops binding with an error that quotes this
    // field and method description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCover = finder.castView(finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'"), R.id.img_cover, "field 'imgCover'");
    target.tvClassMsg = finder.castView(finder.findRequiredView(source, R.id.tv_class_msg, "field 'tvClassMsg'"), R.id.tv_class_msg, "field 'tvClassMsg'");
    target.tvSchedule = finder.castView(finder.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule'"), R.id.tv_schedule, "field 'tvSchedule'");
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'"), R.id.mRecyclerview, "field 'mRecyclerview'");
    // The field is declared as a plain View, so it is stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // The shared local is reassigned before each clickable view, so the listener attaches to the
    // same view that was just stored in the field.
    view = finder.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onViewClicked'");
    target.buyButton = finder.castView(view, R.id.buy_button, "field 'buyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is nulled here, but the click listeners stay on the views
    // themselves.
    target.imgBack = null;
    target.imgCover = null;
    target.tvClassMsg = null;
    target.tvSchedule = null;
    target.mRecyclerview = null;
    target.view = null;
    target.tvPrice = null;
    target.buyButton = null;
    target.rlBottom = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
  }
}
