/*
 * ButterKnife binding that finds the toolbar and the three rule switches under a root view and
 * assigns them to the activity's fields, throwing if any is missing. The one-argument constructor
 * uses the window's decor view as that root. unbind clears all four fields and may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.SwitchButton;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each switch field is tied to its own layout id; PermissionSettingActivity maps these fields
    // to the "collections", "follows" and "questions" rules.
    target.mSlidebuttonCollection = Utils.findRequiredViewAsType(source, R.id.mSlidebutton_collection, "field 'mSlidebuttonCollection'", SwitchButton.class);
    target.mSlidebuttonAttention = Utils.findRequiredViewAsType(source, R.id.mSlidebutton_attention, "field 'mSlidebuttonAttention'", SwitchButton.class);
    target.mSlidebuttonTopic = Utils.findRequiredViewAsType(source, R.id.mSlidebutton_topic, "field 'mSlidebuttonTopic'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mSlidebuttonCollection = null;
    target.mSlidebuttonAttention = null;
    target.mSlidebuttonTopic = null;
  }
}
