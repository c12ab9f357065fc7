/*
 * Wires the six views of a comment row into a RecordCommentAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by id inside the row view with ButterKnife's
 * findRequiredViewAsType, which throws if a view is absent or of another type. unbind nulls the
 * same six fields. Construction must come first, and unbind works only once.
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

public class RecordCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private RecordCommentAdapter.ViewHolder target;

  @UiThread
  public RecordCommentAdapter$ViewHolder_ViewBinding(RecordCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.checkSupport = Utils.findRequiredViewAsType(source, R.id.check_support, "field 'checkSupport'", CheckBox.class);
    target.checkComment = Utils.findRequiredViewAsType(source, R.id.check_comment, "field 'checkComment'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.checkSupport = null;
    target.checkComment = null;
    target.tvContent = null;
  }
}
