/*
 * Connects a ViewHolderLink's day, month, title and description TextViews to views looked up in
 * its item view, and disconnects them on unbind. The holder must be built from a view that
 * contains all four ids.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonDetailChildAdapter$ViewHolderLink_ViewBinding implements Unbinder {
  private PersonDetailChildAdapter.ViewHolderLink target;

  public PersonDetailChildAdapter$ViewHolderLink_ViewBinding(
      PersonDetailChildAdapter.ViewHolderLink target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // message names the field, so a layout without these ids fails as soon as the holder is bound.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDetailChildAdapter.ViewHolderLink target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
