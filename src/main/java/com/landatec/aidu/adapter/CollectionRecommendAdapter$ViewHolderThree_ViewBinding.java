/*
 * Fills the views of the video recommendation row and clears them again. The constructor looks up
 * twelve views in the inflated row and stores each one in the matching ViewHolderThree field.
 * These include the imgVideo image and the imagePlay icon, which the other two layouts lack.
 * ButterKnife.bind, called from ViewHolderThree's constructor, finds this class by its name and
 * runs that constructor. unbind clears the same twelve fields.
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

public class CollectionRecommendAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null so that a repeated unbind is
   * caught by the check there.
   */
  private CollectionRecommendAdapter.ViewHolderThree target;

  public CollectionRecommendAdapter$ViewHolderThree_ViewBinding(
      CollectionRecommendAdapter.ViewHolderThree target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if main_recommed_itemthree lacks
    // the id or holds a view of another type. A missing or retyped view therefore fails here, when
    // the holder is created.
    target.recommedTitle = Utils.findRequiredViewAsType(source, R.id.recommed_title, "field 'recommedTitle'", TagTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    CollectionRecommendAdapter.ViewHolderThree target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be collected even if the holder object is still
    // referenced.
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
