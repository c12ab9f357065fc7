/*
 * Wires the cancer type screen to its layout: each annotated field gets the matching view, and the
 * finish button's clicks are routed to onViewClicked. unbind undoes both, nulling the fields and
 * removing the click listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseCancerTypeActivity_ViewBinding implements Unbinder {
  private ChooseCancerTypeActivity target;

  private View tvFinishView;

  public ChooseCancerTypeActivity_ViewBinding(ChooseCancerTypeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCancerTypeActivity_ViewBinding(final ChooseCancerTypeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    // Throws when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    // Kept so unbind can remove the click listener later.
    tvFinishView = view;
    // Filters rapid repeated clicks so a double tap does not post the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerviewCancer = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_Cancer, "field 'mRecyclerviewCancer'", RecyclerView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCancerTypeActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvFinish = null;
    target.mRecyclerviewCancer = null;
    target.mFlowlayout = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
