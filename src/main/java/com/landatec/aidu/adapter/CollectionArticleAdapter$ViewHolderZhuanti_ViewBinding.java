/*
 * Fills the two fields of a ViewHolderZhuanti, a look-more text and a nested RecyclerView, from
 * the row view, and clears them in unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CollectionArticleAdapter$ViewHolderZhuanti_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null.
   */
  private CollectionArticleAdapter.ViewHolderZhuanti target;

  @UiThread
  public CollectionArticleAdapter$ViewHolderZhuanti_ViewBinding(
      CollectionArticleAdapter.ViewHolderZhuanti target, View source) {
    this.target = target;

    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionArticleAdapter.ViewHolderZhuanti target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookMore = null;
    target.mRecyclerview = null;
  }
}
