/*
 * Fills an InquiryChatFragment's view fields from its inflated layout and sends clicks on the
 * back, more and case views to the fragment's onViewClicked. Those three views are also kept here,
 * so unbind can still take their listeners off after it has nulled the fragment's fields. The
 * constructor runs once per layout, and unbind at most once after it.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds InquiryChatFragment's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class InquiryChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds nothing and throws.
   */
  private InquiryChatFragment target;

  /**
   * Kept apart from target.imgBack because unbind nulls the fragment's field before it removes
   * this view's listener.
   */
  private View imgBackView;

  private View imgMoreView;

  private View rlCaseView;

  @UiThread
  public InquiryChatFragment_ViewBinding(final InquiryChatFragment target, View source) {
    this.target = target;

    View view;
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // in the exception a missing id raises.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes while an earlier one is
    // still being debounced, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing that tells the three click sources apart inside
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
    target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
    rlCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryChatFragment target = this.target;
    // The first unbind set this.target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.tvState = null;
    target.imgBack = null;
    target.imgMore = null;
    target.rlCase = null;

    // The anonymous listeners capture the fragment, so taking them off stops the views from
    // holding it after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    rlCaseView.setOnClickListener(null);
    rlCaseView = null;
  }
}
