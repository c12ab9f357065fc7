/*
 * Connects VideoRecordDetailActivity's annotated fields to views found by id under a root view,
 * and sends clicks on five views to its onViewClicked. Each click view is held in a field so
 * unbind can remove its listener and then clear both the activity's fields and its own.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.tiktok.TikTokView;

public class VideoRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private VideoRecordDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners later.
   */
  private View tvShowCommentView;
  private View mCheckboxCommentView;
  private View mCheckboxSupportView;
  private View imgRightView;
  private View backView;

  public VideoRecordDetailActivity_ViewBinding(VideoRecordDetailActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordDetailActivity_ViewBinding(final VideoRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_comment, "field 'tvShowComment' and method 'onViewClicked'");
    target.tvShowComment = Utils.castView(view, R.id.tv_show_comment, "field 'tvShowComment'", TextView.class);
    tvShowCommentView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_comment, "field 'mCheckboxComment' and method 'onViewClicked'");
    target.mCheckboxComment = Utils.castView(view, R.id.mCheckbox_comment, "field 'mCheckboxComment'", CheckBox.class);
    mCheckboxCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_support, "field 'mCheckboxSupport' and method 'onViewClicked'");
    target.mCheckboxSupport = Utils.castView(view, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    mCheckboxSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiktokView = Utils.findRequiredViewAsType(source, R.id.tiktok_View, "field 'tiktokView'", TikTokView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    // img_right and back have no fields; they are looked up only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoRecordDetailActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlBottom = null;
    target.tvShowComment = null;
    target.mCheckboxComment = null;
    target.mCheckboxSupport = null;
    target.tiktokView = null;
    target.rlBody = null;

    // Each listener is removed before the reference is dropped, so the views stop calling into the
    // activity.
    tvShowCommentView.setOnClickListener(null);
    tvShowCommentView = null;
    mCheckboxCommentView.setOnClickListener(null);
    mCheckboxCommentView = null;
    mCheckboxSupportView.setOnClickListener(null);
    mCheckboxSupportView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
