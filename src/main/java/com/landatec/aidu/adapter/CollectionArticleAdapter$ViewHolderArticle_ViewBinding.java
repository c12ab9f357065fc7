/*
 * Copies the views of an inflated article row into the fields of a ViewHolderArticle and clears
 * them again later. The constructor looks up each id under source. Each lookup fails if the view
 * is missing or is not the given type. unbind drops every reference so the holder no longer points
 * at views, and it may run only once for each binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CollectionArticleAdapter$ViewHolderArticle_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; a null value here means the binding is
   * already cleared.
   */
  private CollectionArticleAdapter.ViewHolderArticle target;

  @UiThread
  public CollectionArticleAdapter$ViewHolderArticle_ViewBinding(
      CollectionArticleAdapter.ViewHolderArticle target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CollectionArticleAdapter.ViewHolderArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.tvRead = null;
    target.tvTime = null;
    target.line = null;
  }
}
