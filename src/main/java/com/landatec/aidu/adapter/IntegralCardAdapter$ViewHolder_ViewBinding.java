/*
 * Connects each view field of an IntegralCardAdapter.ViewHolder to its widget inside an item view,
 * and releases those links again. The constructor looks up all six widgets at once. unbind clears
 * them and may run only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IntegralCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralCardAdapter.ViewHolder target;

  @UiThread
  public IntegralCardAdapter$ViewHolder_ViewBinding(IntegralCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // widget has another type, so the layout and the fields must stay in step.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
    target.tvLevelDays = Utils.findRequiredViewAsType(source, R.id.tv_level_days, "field 'tvLevelDays'", TextView.class);
    target.imgLevelIcon = Utils.findRequiredViewAsType(source, R.id.img_level_icon, "field 'imgLevelIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCardAdapter.ViewHolder target = this.target;
    // A second call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvLevelTitle = null;
    target.tvLevelDays = null;
    target.imgLevelIcon = null;
  }
}
