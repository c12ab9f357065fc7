/*
 * Binds the recycler view of the cancer story fragment for ButterKnife. The constructor looks up
 * the required view with id mRecyclerview in source and sets the fragment's field. unbind clears
 * that field and then its own target.
 */
package com.landatec.aidu.fragment.knowledge;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CancerStoryFragment_ViewBinding implements Unbinder {
  private CancerStoryFragment target;

  public CancerStoryFragment_ViewBinding(CancerStoryFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancerStoryFragment target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
