/*
 * Binds the five view fields of a TopicCommentDialogAdapter.ViewHolder, including the time label,
 * to views found by id in a row, and clears them in unbind. Every lookup runs in the constructor,
 * so a missing id or a wrong view type fails at holder creation. Calling unbind a second time
 * throws because the target is already null.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TopicCommentDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TopicCommentDialogAdapter.ViewHolder target;

  @UiThread
  public TopicCommentDialogAdapter$ViewHolder_ViewBinding(TopicCommentDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
    // tv_time must exist in the layout and be a TextView, or construction throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so any later unbind on this instance throws.
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvContext = null;
    target.mCheckbox = null;
    target.tvTime = null;
  }
}
