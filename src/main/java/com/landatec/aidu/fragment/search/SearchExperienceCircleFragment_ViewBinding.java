/*
 * Fills the fragment's list, refresh layout and empty-view fields from its inflated layout by id,
 * and sets them back to null on unbind. No listeners are attached.
 */
package com.landatec.aidu.fragment.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchExperienceCircleFragment_ViewBinding implements Unbinder {
  private SearchExperienceCircleFragment target;

  @UiThread
  public SearchExperienceCircleFragment_ViewBinding(SearchExperienceCircleFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has a different
    // type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExperienceCircleFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.llNone = null;
  }
}
