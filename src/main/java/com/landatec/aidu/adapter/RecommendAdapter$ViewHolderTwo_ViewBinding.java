/*
 * Binds the ten view fields of RecommendAdapter.ViewHolderTwo, the holder for text-only rows, to
 * views in its layout and clears them on unbind. It has no image lookups. Each field is found
 * under the passed root view, and unbind nulls them all once, failing on a second call.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.TagTextView;

public class RecommendAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolderTwo target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the named class, so
   * the layout must contain all ten ids.
   */
  public RecommendAdapter$ViewHolderTwo_ViewBinding(RecommendAdapter.ViewHolderTwo target, View source) {
    this.target = target;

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
    RecommendAdapter.ViewHolderTwo target = this.target;
    // target becomes null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the holder from holding on to its row views after release.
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
