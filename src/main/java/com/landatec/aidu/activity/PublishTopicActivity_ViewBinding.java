/*
 * The constructor looks up each view under the given root, stores it in the activity's field, and
 * sends four of them to the single target.onViewClicked(View). The activity has to tell these
 * apart by the view it receives. Clickable views are also kept in private fields here, because
 * unbind clears the activity's fields first and still needs the views to detach their listeners.
 * After unbind, the target is null, and any later unbind throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds PublishTopicActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class PublishTopicActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private PublishTopicActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view after that field is
   * nulled.
   */
  private View tvAddTagView;

  private View tvCancelView;

  private View tvPublishView;

  /**
   * img_close has no activity field, so this is the only reference through which its listener can
   * be removed.
   */
  private View imgCloseView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first because the same view gets both a typed field and a click listener;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    tvAddTagView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished being handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editTopic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'editTopic'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Found without a cast because only the click handler, not a field, needs it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    PublishTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.tvAddTag = null;
    target.mFlowlayout = null;
    target.tvTitleLength = null;
    target.llRemind = null;
    target.tvCancel = null;
    target.tvPublish = null;
    target.toolBar = null;
    target.editTopic = null;
    target.mRecyclerview = null;
    target.viewLine = null;
    target.mSmartRefreshLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
