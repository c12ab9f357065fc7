/*
 * Connects DetectionOptionsAdapter.ViewHolder's fields to the views of one option item. The
 * constructor finds each id under the root view and assigns it to the holder, and unbind clears
 * the fields so the holder no longer references those views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class DetectionOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetectionOptionsAdapter.ViewHolder target;

  @UiThread
  public DetectionOptionsAdapter$ViewHolder_ViewBinding(DetectionOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgCover must be a RoundImageView, and every id must be present, or binding fails with a
    // message naming the field.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    target.imgSeePic = Utils.findRequiredViewAsType(source, R.id.img_see_pic, "field 'imgSeePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionOptionsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvName = null;
    target.llBg = null;
    target.rl_select = null;
    target.imgSeePic = null;
  }
}
