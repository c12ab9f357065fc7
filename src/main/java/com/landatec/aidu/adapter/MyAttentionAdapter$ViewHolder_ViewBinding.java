/*
 * Binds the ten view fields of MyAttentionAdapter.ViewHolder to views found by resource id under a
 * row's root view, and clears them again on unbind. The constructor fills every field at once, and
 * each lookup checks that the view is present and of the expected class. unbind can succeed only
 * once: it nulls the stored target, so a second call finds null and throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MyAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MyAttentionAdapter.ViewHolder target;

  @UiThread
  public MyAttentionAdapter$ViewHolder_ViewBinding(MyAttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, using the quoted field description in its message, when
    // the id is absent under source or the view has a different class. A layout change therefore
    // fails here, while the row is created, rather than later in onBindViewHolder.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.mButton, "field 'mButton'", ImageView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.llBaseMsg = Utils.findRequiredViewAsType(source, R.id.ll_base_msg, "field 'llBaseMsg'", LinearLayout.class);
    target.tvDoctorMsg = Utils.findRequiredViewAsType(source, R.id.tv_doctor_msg, "field 'tvDoctorMsg'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAdapter.ViewHolder target = this.target;
    // The target is read into a local and the field nulled before the views are cleared, so the
    // clearing below always works on the holder that was bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvUserCity = null;
    target.tvUserSex = null;
    target.tvUserAge = null;
    target.mButton = null;
    target.imgDoctor = null;
    target.llBaseMsg = null;
    target.tvDoctorMsg = null;
    target.imgIcon = null;
  }
}
