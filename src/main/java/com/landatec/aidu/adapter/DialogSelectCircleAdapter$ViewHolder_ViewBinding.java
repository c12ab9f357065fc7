/*
 * Binds DialogSelectCircleAdapter.ViewHolder's name text and checkbox to the views with those ids
 * in one item, and unbind releases them again.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DialogSelectCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogSelectCircleAdapter.ViewHolder target;

  @UiThread
  public DialogSelectCircleAdapter$ViewHolder_ViewBinding(DialogSelectCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is required, and a missing view or a wrong type stops binding with a message naming
    // the field.
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectCircleAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCircleName = null;
    target.mCheckbox = null;
  }
}
