/*
 * Connects each view field of a SupportAdapter.ViewHolder to its child view in the item layout and
 * later releases those references. The constructor looks up every view by id under the given root
 * and casts it to the field's type. unbind clears the same nine fields and the stored holder, so
 * it can run once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class SupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupportAdapter.ViewHolder target;

  @UiThread
  public SupportAdapter$ViewHolder_ViewBinding(SupportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, and the
    // quoted field name appears in that error, so the layout must contain all nine ids.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgXin = Utils.findRequiredViewAsType(source, R.id.img_xin, "field 'imgXin'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgUnRead = Utils.findRequiredViewAsType(source, R.id.img_unRead, "field 'imgUnRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportAdapter.ViewHolder target = this.target;
    // Taking the holder into a local and nulling the field first means a second unbind finds null
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.iconPlay = null;
    target.tvTitle = null;
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.imgXin = null;
    target.tvTime = null;
    target.imgUnRead = null;
  }
}
