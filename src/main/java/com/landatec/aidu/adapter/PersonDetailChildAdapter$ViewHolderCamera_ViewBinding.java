/*
 * Connects a ViewHolderCamera's day and month TextViews to views looked up in its item view, and
 * disconnects them on unbind. The constructor fills both fields, and unbind nulls them along with
 * its own reference to the holder.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonDetailChildAdapter$ViewHolderCamera_ViewBinding implements Unbinder {
  private PersonDetailChildAdapter.ViewHolderCamera target;

  public PersonDetailChildAdapter$ViewHolderCamera_ViewBinding(
      PersonDetailChildAdapter.ViewHolderCamera target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDetailChildAdapter.ViewHolderCamera target = this.target;
    // Unbind works once: the first call clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
  }
}
