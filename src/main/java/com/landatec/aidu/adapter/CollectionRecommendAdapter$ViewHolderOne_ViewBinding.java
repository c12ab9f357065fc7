/*
 * Fills the views of the text-and-cover recommendation row and clears them again. The constructor
 * looks up eleven views in the inflated row and stores each one in the matching ViewHolderOne
 * field. ButterKnife.bind, called from ViewHolderOne's constructor, finds this class by its name
 * and runs that constructor, so every field is set before onBindViewHolder reads it. unbind later
 * drops all of those references.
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

public class CollectionRecommendAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private CollectionRecommendAdapter.ViewHolderOne target;

  public CollectionRecommendAdapter$ViewHolderOne_ViewBinding(
      CollectionRecommendAdapter.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the row
    // or the view has another type. A layout edit that drops or retypes one of these views
    // therefore fails here, when the holder is created, rather than later during binding.
    target.mImageview = Utils.findRequiredViewAsType(source, R.id.mImageview, "field 'mImageview'", ImageView.class);
    target.recommedTitle = Utils.findRequiredViewAsType(source, R.id.recommed_title, "field 'recommedTitle'", TagTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    CollectionRecommendAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be collected even while the holder object
    // itself stays reachable.
    target.mImageview = null;
    target.recommedTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.tvReadNum = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.tvCommentsNum = null;
    target.llComments = null;
    target.checkCollection = null;
  }
}
