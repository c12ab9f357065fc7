/*
 * Butter Knife binder for VideoCommentDialog: the constructor looks up eleven views in source and
 * stores them in the dialog's fields, and four of them (close, show comment, send, support) also
 * get a debouncing click listener that forwards the tapped view to the dialog's onViewClicked. It
 * keeps its own references to those four views so that unbind can still clear their listeners
 * after nulling the dialog's fields. unbind works once; a second call throws because target is
 * already null.
 */
package com.landatec.aidu.weight.dialog.bottomsheetdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;

/**
 * Binds VideoCommentDialog's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class VideoCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is the only record that unbind
   * has already run.
   */
  private VideoCommentDialog target;

  /**
   * Held apart from target.tvClose so the listener can still be removed after that field is
   * nulled; the next three fields work the same way.
   */
  private View tvCloseView;

  private View tvShowCommentView;

  private View tvSendView;

  private View tvSupportView;

  @UiThread
  public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps because the raw View is
    // needed for the listener; the description names both the field and the method, so a failed
    // lookup points at either.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once; onViewClicked has to tell the four views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_comment, "field 'tvShowComment' and method 'onViewClicked'");
    target.tvShowComment = Utils.castView(view, R.id.tv_show_comment, "field 'tvShowComment'", TextView.class);
    tvShowCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomInput = Utils.findRequiredViewAsType(source, R.id.rl_bottom_input, "field 'rlBottomInput'", RelativeLayout.class);
    target.viewEditBg = Utils.findRequiredViewAsType(source, R.id.view_edit_bg, "field 'viewEditBg'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
    tvSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still clear the
    // dialog's references.
    VideoCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvCommentNum = null;
    target.linear = null;
    target.mRecyclerview = null;
    target.tvShowComment = null;
    target.tvSend = null;
    target.rlBottomInput = null;
    target.viewEditBg = null;
    target.tvSupport = null;
    target.rlBottom = null;
    target.editComment = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvShowCommentView.setOnClickListener(null);
    tvShowCommentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvSupportView.setOnClickListener(null);
    tvSupportView = null;
  }
}
