/*
 * Binds RecommendExperienceFragment's list and empty-state views to their layout ids and releases
 * them on unbind.
 */
package com.landatec.aidu.fragment.experience;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendExperienceFragment_ViewBinding implements Unbinder {
  private RecommendExperienceFragment target;

  public RecommendExperienceFragment_ViewBinding(RecommendExperienceFragment target, View source) {
    this.target = target;

    // Required typed lookups: a missing id or a view of another class fails binding here.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendExperienceFragment target = this.target;
    // Target is cleared before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.llNone = null;
  }
}
