/*
 * Connects the four view fields of CustomAnalysisFragment to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor does the lookups that ButterKnife.bind
 * in initView triggers. A missing id or a view of another type makes the lookup throw instead of
 * leaving a field null.
 */
package com.landatec.aidu.fragment.cases;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomAnalysisFragment_ViewBinding implements Unbinder {
  private CustomAnalysisFragment target;

  public CustomAnalysisFragment_ViewBinding(CustomAnalysisFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mRecyclerviewTab = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_tab, "field 'mRecyclerviewTab'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomAnalysisFragment target = this.target;
    // A second unbind throws here, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRecyclerviewTab = null;
    target.llNoData = null;
    target.llData = null;
  }
}
