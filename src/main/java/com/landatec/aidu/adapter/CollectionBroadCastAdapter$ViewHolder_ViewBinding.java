/*
 * Fills the four view fields of a broadcast collection row from the row view: cover image,
 * collection count, title and collection checkbox. unbind clears them again. Each lookup fails if
 * the id is missing or the view is not the given type.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CollectionBroadCastAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards.
   */
  private CollectionBroadCastAdapter.ViewHolder target;

  @UiThread
  public CollectionBroadCastAdapter$ViewHolder_ViewBinding(
      CollectionBroadCastAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.checkboxCollection = Utils.findRequiredViewAsType(source, R.id.checkbox_collection, "field 'checkboxCollection'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CollectionBroadCastAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvCollectionNum = null;
    target.tvTitle = null;
    target.checkboxCollection = null;
  }
}
