/*
 * Binds the single image view of a picture cell into a RecordPicAdapter.ViewHolder and nulls it on
 * unbind. The lookup throws if the id is missing or of another type. unbind works only once,
 * because the target is cleared first.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class RecordPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordPicAdapter.ViewHolder target;

  @UiThread
  public RecordPicAdapter$ViewHolder_ViewBinding(RecordPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
