/*
 * Binds the activity's views to its fields and routes clicks on five of them to the activity's
 * single onViewClicked handler. The constructor looks up each view id under a root view, casts it,
 * and stores it in the target's field. For the clickable views, the raw view is also kept in this
 * object so that unbind can detach the listener later. unbind reverses the work once: it nulls the
 * target's fields, removes the listeners, and drops the stored views.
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
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannerArticleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind runs, and null afterwards
   * marks the bindings as cleared.
   */
  private BannerArticleDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the other four view
   * fields below.
   */
  private View tvWriteCommentView;

  private View imgShareView;

  private View mCheckboxSupportView;

  private View mCheckboxCollectionView;

  private View tvSendView;

  @UiThread
  public BannerArticleDetailsActivity_ViewBinding(BannerArticleDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window. The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerArticleDetailsActivity_ViewBinding(final BannerArticleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has the
    // wrong type. The quoted field description goes into that message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'llNoComment'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Looking up the plain view and casting it separately lets the uncast view be saved for
    // listener removal and receive the click handler.
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    tvWriteCommentView = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a
    // double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views call this same method, so the activity must branch on the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_support, "field 'mCheckboxSupport' and method 'onViewClicked'");
    target.mCheckboxSupport = Utils.castView(view, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    mCheckboxSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_collection, "field 'mCheckboxCollection' and method 'onViewClicked'");
    target.mCheckboxCollection = Utils.castView(view, R.id.mCheckbox_collection, "field 'mCheckboxCollection'", CheckBox.class);
    mCheckboxCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views found by type alone get no listener, so unbind only nulls their fields.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mEdittextComment = Utils.findRequiredViewAsType(source, R.id.mEdittext_comment, "field 'mEdittextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.llShowComment = Utils.findRequiredViewAsType(source, R.id.ll_show_comment, "field 'llShowComment'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerArticleDetailsActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a failure later in this method still leaves the bindings
    // marked as cleared.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after they are unbound.
    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
    target.llNoComment = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.tvWriteComment = null;
    target.imgShare = null;
    target.mCheckboxSupport = null;
    target.mCheckboxCollection = null;
    target.llBottom = null;
    target.mEdittextComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.relative = null;
    target.llShowComment = null;
    target.llLoading = null;

    // Each listener captures the target, so removing it stops the view from keeping the activity
    // reachable.
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    mCheckboxSupportView.setOnClickListener(null);
    mCheckboxSupportView = null;
    mCheckboxCollectionView.setOnClickListener(null);
    mCheckboxCollectionView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
