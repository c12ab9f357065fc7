/*
 * Connects a ViewHolderText's day, month and content TextViews to views in its item view, and
 * disconnects them on unbind. Unbind throws if it is called again after target has been cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonDetailChildAdapter$ViewHolderText_ViewBinding implements Unbinder {
  private PersonDetailChildAdapter.ViewHolderText target;

  public PersonDetailChildAdapter$ViewHolderText_ViewBinding(
      PersonDetailChildAdapter.ViewHolderText target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not a TextView, and it
    // names the field so the failing binding can be found.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDetailChildAdapter.ViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.tvContent = null;
  }
}
