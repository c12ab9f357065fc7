/*
 * Wires CaseDetailActivity's views. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on target, in the order listed. It also gives the cancel and next
 * views a debouncing click listener that routes to onViewClicked. unbind clears the same fields. A
 * lookup that fails partway through bind leaves the fields set before it in place.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.aidu.R;

public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds a view in source, then
    // casts it and stores it on target.
    View view;
    // findRequiredView throws if the id is absent, and the quoted description is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Clicks on the cancel view go through a debouncing listener, which drops rapid repeat clicks
    // before it calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.tv_base_msg, "field 'tvBaseMsg'");
    target.tvBaseMsg = finder.castView(view, R.id.tv_base_msg, "field 'tvBaseMsg'");
    view = finder.findRequiredView(source, R.id.tv_tumour_type, "field 'tvTumourType'");
    target.tvTumourType = finder.castView(view, R.id.tv_tumour_type, "field 'tvTumourType'");
    view = finder.findRequiredView(source, R.id.tv_family, "field 'tvFamily'");
    target.tvFamily = finder.castView(view, R.id.tv_family, "field 'tvFamily'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_power_state, "field 'tvPowerState'");
    target.tvPowerState = finder.castView(view, R.id.tv_power_state, "field 'tvPowerState'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // This follows the same route as cancel, and onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // There is no cast here because the target field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_linchuang, "field 'tvLinchuang'");
    target.tvLinchuang = finder.castView(view, R.id.tv_linchuang, "field 'tvLinchuang'");
    view = finder.findRequiredView(source, R.id.tv_all_body, "field 'tvAllBody'");
    target.tvAllBody = finder.castView(view, R.id.tv_all_body, "field 'tvAllBody'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCancel = null;
    target.toolBar = null;
    target.tvBaseMsg = null;
    target.tvTumourType = null;
    target.tvFamily = null;
    target.tvTime = null;
    target.tvPowerState = null;
    target.tvDescription = null;
    target.mRecyclerview = null;
    target.tvPrice = null;
    target.btnNext = null;
    target.rlBottom = null;
    target.view = null;
    target.tvLinchuang = null;
    target.tvAllBody = null;
  }
}
