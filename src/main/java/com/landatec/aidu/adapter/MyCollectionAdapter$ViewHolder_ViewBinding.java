/*
 * Fills the three view fields of MyCollectionAdapter.ViewHolder from a row view by resource id and
 * clears them on unbind, which throws if called a second time.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.ViewHolder target;

  @UiThread
  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view under img_cover must be a RoundImageView, not just any ImageView, or this typed
    // lookup throws while the row is created.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    // Nulling the stored target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvMsg = null;
  }
}
