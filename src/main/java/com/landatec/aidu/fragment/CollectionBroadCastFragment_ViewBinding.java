/*
 * Binds the broadcast fragment's recycler view and empty-state layout from the inflated view by
 * resource id, and clears both fields on unbind. The constructor sets the target; unbind nulls it
 * first, so any second unbind call throws.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionBroadCastFragment_ViewBinding implements Unbinder {
  private CollectionBroadCastFragment target;

  public CollectionBroadCastFragment_ViewBinding(CollectionBroadCastFragment target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionBroadCastFragment target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of silently nulling fields on a
    // target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.ll_none = null;
  }
}
