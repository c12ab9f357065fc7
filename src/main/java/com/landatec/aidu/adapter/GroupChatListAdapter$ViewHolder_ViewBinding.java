package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupChatListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupChatListAdapter.ViewHolder target;

  public GroupChatListAdapter$ViewHolder_ViewBinding(GroupChatListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMembers = null;
    target.tvUnreadNum = null;
  }
}
