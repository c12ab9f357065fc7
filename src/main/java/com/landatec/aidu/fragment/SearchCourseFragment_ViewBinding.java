/*
 * Fills SearchCourseFragment's recycler and empty-view fields from the inflated root when
 * ButterKnife binds it. unbind nulls those fields and may be called only once.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchCourseFragment_ViewBinding implements Unbinder {
  private SearchCourseFragment target;

  public SearchCourseFragment_ViewBinding(SearchCourseFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or is not an XRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rl_null_search = Utils.findRequiredViewAsType(source, R.id.rl_null_search, "field 'rl_null_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchCourseFragment target = this.target;
    // Calling unbind a second time throws. The target is cleared before the fields so that the
    // fragment releases its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.rl_null_search = null;
  }
}
