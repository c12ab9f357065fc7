/*
 * Connects TopicCommentDialog to its layout. The constructor looks up each view under source and
 * stores it in the dialog's fields. For the clickable views it installs a debouncing listener that
 * forwards the clicked view to the dialog's onViewClicked. It also keeps its own references to
 * those clickable views, so unbind can detach their listeners after nulling the dialog's fields.
 * Construct it once the views exist; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TopicCommentDialog's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class TopicCommentDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private TopicCommentDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still clear the click listener after the
   * dialog's fields are nulled.
   */
  private View tvPublishView;

  private View rlEditBottomView;

  private View rlBottomView;

  private View rlScrollowView;

  /**
   * img_close has no matching field on the dialog, so this is the only stored reference to that
   * view.
   */
  private View imgCloseView;

  @UiThread
  public TopicCommentDialog_ViewBinding(final TopicCommentDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the dialog's field,
    // and given the listener, so one lookup serves both.
    View view;
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_bottom, "field 'rlEditBottom' and method 'onViewClicked'");
    target.rlEditBottom = Utils.castView(view, R.id.rl_edit_bottom, "field 'rlEditBottom'", RelativeLayout.class);
    rlEditBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scrollow, "field 'rlScrollow' and method 'onViewClicked'");
    // The view behind rl_scrollow must be a KeyboardListenRelativeLayout. Any other type makes
    // castView throw.
    target.rlScrollow = Utils.castView(view, R.id.rl_scrollow, "field 'rlScrollow'", KeyboardListenRelativeLayout.class);
    rlScrollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the dialog has no field for the close image.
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
    TopicCommentDialog target = this.target;
    // The first unbind nulls target just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its bound views.
    target.tvCommentNum = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.editContent = null;
    target.tvPublish = null;
    target.rlEditBottom = null;
    target.rlBottom = null;
    target.rlScrollow = null;

    // The listeners are removed as well, because each one holds target and would otherwise keep
    // forwarding clicks.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlEditBottomView.setOnClickListener(null);
    rlEditBottomView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    rlScrollowView.setOnClickListener(null);
    rlScrollowView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
