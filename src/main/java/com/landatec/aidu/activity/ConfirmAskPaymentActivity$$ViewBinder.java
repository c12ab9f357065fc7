/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout at
 * runtime. bind looks up ten views by resource id, casts each to its field's type and stores it on
 * the target. It also hooks the tv_jian, tv_jia and btn_next views to the target's single
 * onViewClicked, which tells them apart by id. unbind sets the same ten fields back to null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.aidu.R;

public class ConfirmAskPaymentActivity$$ViewBinder<T extends ConfirmAskPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // converts the found View to the field's declared type. The same local view is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = finder.castView(view, R.id.tv_jian, "field 'tvJian'");
    // All three listeners forward to one shared onViewClicked, so the target branches on view id.
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.mEditText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = finder.castView(view, R.id.tv_jia, "field 'tvJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice'");
    target.tvBottomPrice = finder.castView(view, R.id.tv_bottom_price, "field 'tvBottomPrice'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields that bind assigned. After this, touching any of them on the
    // target throws NullPointerException until bind runs again.
    target.toolBar = null;
    target.imgIcon = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvDescribe = null;
    target.tvJian = null;
    target.mEditText = null;
    target.tvJia = null;
    target.tvBottomPrice = null;
    target.btnNext = null;
  }
}
