/*
 * Attaches a ReplyAdapter.ViewHolder to the views of one row. The constructor looks up twelve
 * views by id in the source view: avatar and icon images, content, type, inquiry, title, user name
 * and time text, their containing layouts, and an unread marker. It stores each in the matching
 * holder field. unbind reverses this by clearing every field and the target reference.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ViewHolder target;

  @UiThread
  public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A layout that lacks one of these ids, or uses a
    // different widget class, fails at construction with the quoted field name rather than later.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvInquiryTime = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'tvInquiryTime'", TextView.class);
    target.llInquiry = Utils.findRequiredViewAsType(source, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
    target.tvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'tvOtherTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgUnRead = Utils.findRequiredViewAsType(source, R.id.img_unRead, "field 'imgUnRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ViewHolder target = this.target;
    // The holder is cached locally before target is nulled, so its fields can still be cleared. A
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imgIcon = null;
    target.tvContent = null;
    target.tvType = null;
    target.rlType = null;
    target.tvInquiryTime = null;
    target.llInquiry = null;
    target.tvInquiry = null;
    target.tvOtherTitle = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.imgUnRead = null;
  }
}
