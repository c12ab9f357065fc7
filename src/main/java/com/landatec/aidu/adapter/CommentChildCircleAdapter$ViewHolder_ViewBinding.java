/*
 * Binds the five text views of a reply row, including the expand and collapse links, to its holder
 * fields, and nulls them on unbind. The constructor resolves every id in the inflated row once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CommentChildCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentChildCircleAdapter.ViewHolder target;

  public CommentChildCircleAdapter$ViewHolder_ViewBinding(CommentChildCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when an id is missing from the row layout or has another view type; the quoted
    // name appears only in that message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvLess = Utils.findRequiredViewAsType(source, R.id.tv_less, "field 'tvLess'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentChildCircleAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvMore = null;
    target.tvLess = null;
  }
}
