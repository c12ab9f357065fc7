/*
 * Looks up the recycler view and the no-result layout in a search fragment's inflated view and
 * stores them in its fields. unbind nulls both fields and the fragment reference, so a repeated
 * unbind throws. A missing or wrongly typed view makes the constructor throw.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchArticleFragment_ViewBinding implements Unbinder {
  private SearchArticleFragment target;

  public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rlNullSearch = Utils.findRequiredViewAsType(source, R.id.rl_null_search, "field 'rlNullSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchArticleFragment target = this.target;
    // A null target means this binding was already cleared, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.rlNullSearch = null;
  }
}
