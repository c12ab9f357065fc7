package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds UpdateNickNameActivity's views by id; unbind undoes it. Every lookup is required, so a
 * missing id or a view of the wrong type throws, naming the field or method.
 */
public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.editNickName = null;
  }
}
