/*
 * Wires the five views of a reply row to the fields of its holder, and later clears them again.
 * The constructor looks up each view by id in the inflated row and casts it to the field's type.
 * unbind nulls the same fields, so the holder no longer points at the views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CommentAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolderChild target;

  public CommentAdapter$ViewHolderChild_ViewBinding(CommentAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type.
    // The quoted field name only feeds that error message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mCheckboxSupport = Utils.findRequiredViewAsType(source, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolderChild target = this.target;
    // A second call fails here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.mCheckboxSupport = null;
    target.tvTime = null;
  }
}
