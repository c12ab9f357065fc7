/*
 * Connects EditNoticeActivity's view fields to the views in its layout and forwards clicks on the
 * cancel and finish views to onViewClicked; unbind later detaches all of it.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class EditNoticeActivity_ViewBinding implements Unbinder {
  private EditNoticeActivity target;

  private View tvCancelView;
  private View tvFinishView;

  /**
   * Uses the window's decor view as the root, so views are looked up across the whole activity
   * window.
   */
  public EditNoticeActivity_ViewBinding(EditNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNoticeActivity_ViewBinding(final EditNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout without
    // tv_cancel stops binding rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The raw view is kept only so unbind can remove its click listener.
    tvCancelView = view;
    // The debouncing listener ignores a click that follows too closely after one already accepted,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'editNotice'", EditText.class);
  }

  @Override
  public void unbind() {
    EditNoticeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.title = null;
    target.tvFinish = null;
    target.toolBar = null;
    target.editNotice = null;

    // Removing the listeners drops their references to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
