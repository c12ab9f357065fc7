/*
 * Connects a ViewHolderVideo's day, month and content TextViews and its cover ImageView to views
 * in its item view, and disconnects them on unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonDetailChildAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private PersonDetailChildAdapter.ViewHolderVideo target;

  public PersonDetailChildAdapter$ViewHolderVideo_ViewBinding(
      PersonDetailChildAdapter.ViewHolderVideo target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The cover must be an ImageView; a different view type under this id makes the lookup throw.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDetailChildAdapter.ViewHolderVideo target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.imgVideo = null;
    target.tvContent = null;
  }
}
