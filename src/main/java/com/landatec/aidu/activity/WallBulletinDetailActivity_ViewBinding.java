/*
 * Binds WallBulletinDetailActivity's web view, playback row, support checkbox, comment list and
 * input, and bottom bars to the activity's fields. Taps on five of these views go to
 * onViewClicked(View) with the tapped view. The constructor throws as soon as an id is missing or
 * its view is not of the declared class, so the layout must supply all twenty. unbind may run
 * once: it nulls the twenty fields, then detaches the five listeners through the binding's own
 * references.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WallBulletinDetailActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class WallBulletinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, and the check in unbind relies on that.
   */
  private WallBulletinDetailActivity target;

  /**
   * These five references exist so unbind can remove the click listeners; they mirror the
   * clickable subset of the activity's fields.
   */
  private View llPlayView;

  private View mCheckboxSupportView;

  private View tvWriteCommentView;

  private View imgShareView;

  private View tvSendView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public WallBulletinDetailActivity_ViewBinding(WallBulletinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallBulletinDetailActivity_ViewBinding(final WallBulletinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // castView checks the class, so the layout must declare LollipopFixedWebView or a subclass of
    // it here, not a plain WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are looked up once and then cast, with a message that names both the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    llPlayView = view;
    // All five handlers call the same onViewClicked with the tapped view, so the activity must
    // switch on its id. The debouncing listener passes on only the first of rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    // A CheckBox toggles its own checked state as part of the click, before the listener runs, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.mCheckbox_support, "field 'mCheckboxSupport' and method 'onViewClicked'");
    target.mCheckboxSupport = Utils.castView(view, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    mCheckboxSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // The layout must use XRecyclerView and, further down, SmartRefreshLayout, or subclasses of
    // them, for these ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment input has no listener; only tv_send beside it reacts to taps.
    target.mEdittextComment = Utils.findRequiredViewAsType(source, R.id.mEdittext_comment, "field 'mEdittextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers and the title text are display-only and are just stored.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'llNoComment'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallBulletinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated call fail at the check above.
    this.target = null;

    target.toolBar = null;
    target.mWebview = null;
    target.tvTitle = null;
    target.llPlay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mProgress = null;
    target.mCheckboxSupport = null;
    target.imgIcon = null;
    target.mRecyclerview = null;
    target.tvWriteComment = null;
    target.imgShare = null;
    target.mEdittextComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.mSmartRefreshLayout = null;
    target.title = null;
    target.llNoComment = null;
    target.llBottom = null;
    target.rlBottom = null;

    // Listeners are removed after the fields are nulled, through the binding's own references,
    // because the activity's references are already null.
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    mCheckboxSupportView.setOnClickListener(null);
    mCheckboxSupportView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
