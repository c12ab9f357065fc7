/*
 * Connects an AddRecordPicAdapter.ViewHolder to the cover, play and close image views in its item
 * layout and clears them in unbind; the holder's constructor calls ButterKnife.bind to reach it.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AddRecordPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddRecordPicAdapter.ViewHolder target;

  @UiThread
  public AddRecordPicAdapter$ViewHolder_ViewBinding(AddRecordPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not an
    // ImageView.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordPicAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.imgPlay = null;
    target.imgClose = null;
  }
}
