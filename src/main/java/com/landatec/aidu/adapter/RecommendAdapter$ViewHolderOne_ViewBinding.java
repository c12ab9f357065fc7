/*
 * Binds the eleven view fields of a RecommendAdapter.ViewHolderOne to views in its row layout, and
 * later clears them. The constructor looks up each id under the given root view and stores the
 * view on the holder. unbind then nulls every one of those fields and may run only once per
 * binding.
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

public class RecommendAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private RecommendAdapter.ViewHolderOne target;

  public RecommendAdapter$ViewHolderOne_ViewBinding(RecommendAdapter.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // text names the field in the exception thrown when the view is missing or has another type.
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
    RecommendAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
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
