/*
 * Binds ChangeGroupMessageActivity's toolbar and message edit box to its layout views and clears
 * them again on unbind. A missing or wrongly typed view throws at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChangeGroupMessageActivity_ViewBinding implements Unbinder {
  private ChangeGroupMessageActivity target;

  public ChangeGroupMessageActivity_ViewBinding(ChangeGroupMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeGroupMessageActivity_ViewBinding(ChangeGroupMessageActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeGroupMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later code that touches editMessage would throw.
    target.toolBar = null;
    target.editMessage = null;
  }
}
