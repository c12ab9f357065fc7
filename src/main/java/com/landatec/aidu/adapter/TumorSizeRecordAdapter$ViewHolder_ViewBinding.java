/*
 * Looks up the time, content, edit and delete views of a TumorSizeRecordAdapter.ViewHolder item by
 * id into its fields, and unbind nulls them. unbind works once; a second call throws because the
 * target was already cleared.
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

public class TumorSizeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TumorSizeRecordAdapter.ViewHolder target;

  @UiThread
  public TumorSizeRecordAdapter$ViewHolder_ViewBinding(TumorSizeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    // Fails with an error naming imgDelete if the view with this id is missing or is not an
    // ImageView.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TumorSizeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.imgEdit = null;
    target.imgDelete = null;
  }
}
