/*
 * Connects UpdateGroupNoticeActivity's annotated fields to views found under a root view, and
 * routes clicks on btn_edit to its onViewClicked. Each lookup is required, so a missing id or a
 * view of the wrong type throws, with the description string used in the error message. unbind
 * reverses all of this: it nulls the fields, detaches the click listener, and can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class UpdateGroupNoticeActivity_ViewBinding implements Unbinder {
  private UpdateGroupNoticeActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View btnEditView;

  public UpdateGroupNoticeActivity_ViewBinding(UpdateGroupNoticeActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGroupNoticeActivity_ViewBinding(final UpdateGroupNoticeActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llNotOwner = Utils.findRequiredViewAsType(source, R.id.ll_not_owner, "field 'llNotOwner'", LinearLayout.class);
    // The plain view is fetched first because it is needed both for the typed field and as the
    // listener owner.
    View view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the fields makes a second unbind fail the check above.
    this.target = null;

    target.toolBar = null;
    target.imgIcon = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvNotice = null;
    target.llNotOwner = null;
    target.btnEdit = null;

    // Removing the listener releases the anonymous class that holds the activity.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
