/*
 * Connects PrefectureListActivity's toolbar, list and price label to the views with those ids.
 * Price-label clicks go to onViewClicked through ButterKnife's debouncing click listener, which
 * drops rapid repeat clicks, and unbind undoes all of it.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PrefectureListActivity_ViewBinding implements Unbinder {
  private PrefectureListActivity target;

  private View viewTvPrice;

  /**
   * Searches for the views under the activity window's decor view.
   */
  public PrefectureListActivity_ViewBinding(PrefectureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrefectureListActivity_ViewBinding(final PrefectureListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrefectureListActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.tvPrice = null;

    // Removing the listener stops the label from calling back into an unbound activity.
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
  }
}
