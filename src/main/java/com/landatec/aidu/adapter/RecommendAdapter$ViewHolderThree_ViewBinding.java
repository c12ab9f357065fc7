/*
 * Binds the twelve view fields of RecommendAdapter.ViewHolderThree, the holder the adapter uses
 * for items with a video, to views in its row layout, and clears them again. The constructor
 * resolves every id under the passed root view and assigns it to the holder; unbind nulls the same
 * fields and throws if the binding was already cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.TagTextView;

public class RecommendAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolderThree target;

  /**
   * source is the row root that ViewHolderThree passes to ButterKnife.bind, so every id below must
   * exist in that inflated layout.
   */
  public RecommendAdapter$ViewHolderThree_ViewBinding(RecommendAdapter.ViewHolderThree target, View source) {
    this.target = target;

    target.recommedTitle = Utils.findRequiredViewAsType(source, R.id.recommed_title, "field 'recommedTitle'", TagTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // imgVideo and imagePlay are looked up only in this binding; the other two holders have no
    // such views.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.checkCollection = Utils.findRequiredViewAsType(source, R.id.check_collection, "field 'checkCollection'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below can still reach
    // the holder.
    RecommendAdapter.ViewHolderThree target = this.target;
    // Calling unbind twice reaches this check with a null target and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommedTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.imgVideo = null;
    target.imagePlay = null;
    target.tvDescribe = null;
    target.tvReadNum = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.tvCommentsNum = null;
    target.llComments = null;
    target.checkCollection = null;
  }
}
