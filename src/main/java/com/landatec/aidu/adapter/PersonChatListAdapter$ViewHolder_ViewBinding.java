/*
 * Binds the five views of a PersonChatListAdapter.ViewHolder from the row view by id, and clears
 * them on unbind. The constructor requires each id to exist with the expected view type. unbind
 * nulls the fields and its target, and throws if the bindings were already cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonChatListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonChatListAdapter.ViewHolder target;

  public PersonChatListAdapter$ViewHolder_ViewBinding(PersonChatListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails, naming the quoted field, when the id is absent from source or the view is not of the
    // requested class.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local first, so the fields can still be cleared after target is
    // nulled.
    PersonChatListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvUnreadNum = null;
    target.tvTime = null;
  }
}
