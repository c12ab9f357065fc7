package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds UpdateGroupNameActivity's views by id; unbind undoes it. Every lookup is required, so a
 * missing id or a view of the wrong type throws, naming the field or method.
 */
public class UpdateGroupNameActivity_ViewBinding implements Unbinder {
  private UpdateGroupNameActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateGroupNameActivity_ViewBinding(UpdateGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGroupNameActivity_ViewBinding(final UpdateGroupNameActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgGroupAvatar = Utils.findRequiredViewAsType(source, R.id.img_group_avatar, "field 'imgGroupAvatar'", ImageView.class);
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgGroupAvatar = null;
    target.editGroupName = null;
  }
}
