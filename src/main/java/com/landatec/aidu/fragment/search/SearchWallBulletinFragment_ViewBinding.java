/*
 * Connects the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and casts it to the field's type, and unbind nulls
 * those fields and may run only once.
 */
package com.landatec.aidu.fragment.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchWallBulletinFragment_ViewBinding implements Unbinder {
  private SearchWallBulletinFragment target;

  public SearchWallBulletinFragment_ViewBinding(SearchWallBulletinFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchWallBulletinFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.llNone = null;
  }
}
