/*
 * Looks up the single image view of the picture grid's ViewHolder by id when constructed and nulls
 * it on unbind, which may run only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class QuestionNinePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionNinePicAdapter.ViewHolder target;

  @UiThread
  public QuestionNinePicAdapter$ViewHolder_ViewBinding(QuestionNinePicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageview = Utils.findRequiredViewAsType(source, R.id.mImageview, "field 'mImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionNinePicAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageview = null;
  }
}
