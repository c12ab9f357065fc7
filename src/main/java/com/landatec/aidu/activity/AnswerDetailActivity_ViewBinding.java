/*
 * Wires an AnswerDetailActivity to its layout: the constructor looks up each required view under a
 * root view, stores it in the activity's fields, and gives five of them debounced click listeners
 * that all forward to the activity's onViewClicked. Those five views are also kept in this
 * object's own fields so that unbind can detach their listeners later. The one-argument
 * constructor uses the window's decor view as the root. unbind may run only once after
 * construction; it clears the activity's view fields first and then removes each listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AnswerDetailActivity target;

  /**
   * Keeps the view that got a click listener only so unbind can remove that listener; the four
   * fields below serve the same purpose.
   */
  private View view7f090589;

  private View view7f0905d6;

  private View view7f0902f4;

  private View view7f09083a;

  private View view7f0902f5;

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Searches the activity's window decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field when the id is absent under
    // source, so a layout missing any of these views fails here rather than later with a null
    // field.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", FlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are found once as a plain View and then cast, so the same instance both
    // fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.rl_invite_answer, "field 'rlInviteAnswer' and method 'onViewClicked'");
    target.rlInviteAnswer = Utils.castView(view, R.id.rl_invite_answer, "field 'rlInviteAnswer'", RelativeLayout.class);
    view7f090589 = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so rapid
    // taps reach onViewClicked once; the clicked view is passed on so the activity can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_write_answer, "field 'rlWriteAnswer' and method 'onViewClicked'");
    target.rlWriteAnswer = Utils.castView(view, R.id.rl_write_answer, "field 'rlWriteAnswer'", RelativeLayout.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "field 'imgToolbarBack' and method 'onViewClicked'");
    target.imgToolbarBack = Utils.castView(view, R.id.img_toolbar_back, "field 'imgToolbarBack'", ImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_write_answer, "field 'tvToolbarWriteAnswer' and method 'onViewClicked'");
    target.tvToolbarWriteAnswer = Utils.castView(view, R.id.tv_toolbar_write_answer, "field 'tvToolbarWriteAnswer'", TextView.class);
    view7f09083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_share, "field 'imgToolbarShare' and method 'onViewClicked'");
    target.imgToolbarShare = Utils.castView(view, R.id.img_toolbar_share, "field 'imgToolbarShare'", ImageView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler and are only assigned to the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references after unbinding.
    target.mFlowlayout = null;
    target.tvTitle = null;
    target.rlInviteAnswer = null;
    target.rlWriteAnswer = null;
    target.imgToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvToolbarWriteAnswer = null;
    target.imgToolbarShare = null;
    target.toolbar = null;
    target.collapsingbar = null;
    target.appbarlayout = null;
    target.mSmartRefreshLayout = null;
    target.mViewPager = null;

    // Each anonymous listener keeps a reference to target, so removing it from the view releases
    // the activity; the field is cleared afterwards because it is this object's only reference to
    // that view.
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09083a.setOnClickListener(null);
    view7f09083a = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
