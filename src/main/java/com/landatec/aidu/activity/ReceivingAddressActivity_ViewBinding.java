/*
 * Assigns the toolbar, the three EditText fields and tvSave in ReceivingAddressActivity from a
 * root view. tvSave gets a debounced listener that calls the no-argument onViewClicked(). unbind
 * nulls those fields and removes the listener, and it throws if called a second time.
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

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  /**
   * Keeps tv_save so unbind can remove its listener.
   */
  private View view7f0907e3;

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // Setting this listener makes tvSave clickable, so the activity's save-state check has to run
    // after binding.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0907e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than clear the fields twice.
    this.target = null;

    target.toolBar = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.tvSave = null;

    view7f0907e3.setOnClickListener(null);
    view7f0907e3 = null;
  }
}
