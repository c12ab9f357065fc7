/*
 * Connects the six views of the group intro layout to the fields of a GroupIntroActivity, and sets
 * those fields back to null on unbind. No click listeners are attached here, so no views need to
 * be kept for unbinding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupIntroActivity_ViewBinding implements Unbinder {
  private GroupIntroActivity target;

  @UiThread
  public GroupIntroActivity_ViewBinding(GroupIntroActivity target) {
    // Searches the activity's whole decor view, so the layout must be set before binding. A
    // missing or mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupIntroActivity_ViewBinding(GroupIntroActivity target, View source) {
    // Is cleared by unbind, and a second call then throws through the guard below.
    this.target = target;

    target.tvGroupIntro = Utils.findRequiredViewAsType(source, R.id.tv_group_intro, "field 'tvGroupIntro'", TextView.class);
    target.imgGroupAvatar = Utils.findRequiredViewAsType(source, R.id.img_group_avatar, "field 'imgGroupAvatar'", ImageView.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.btnIntoGroup = Utils.findRequiredViewAsType(source, R.id.btn_into_group, "field 'btnIntoGroup'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields need clearing, because this binding attached no listeners.
    target.tvGroupIntro = null;
    target.imgGroupAvatar = null;
    target.tvGroupMemberNum = null;
    target.tvGroupName = null;
    target.btnIntoGroup = null;
    target.tvCancel = null;
  }
}
