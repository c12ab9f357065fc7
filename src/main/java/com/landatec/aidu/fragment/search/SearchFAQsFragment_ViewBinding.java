/*
 * Fills the fragment's publish row, list, refresh layout and empty-view fields from its layout by
 * id, and routes taps on the publish row to onViewClicked. unbind clears the fields, takes the
 * listener off the row, and may be called only once.
 */
package com.landatec.aidu.fragment.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFAQsFragment_ViewBinding implements Unbinder {
  private SearchFAQsFragment target;

  /**
   * Held so that unbind can remove the click listener from the publish row.
   */
  private View llPublishTopicView;

  @UiThread
  public SearchFAQsFragment_ViewBinding(final SearchFAQsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout has no ll_publish_topic view.
    view = Utils.findRequiredView(source, R.id.ll_publish_topic, "field 'llPublishTopic' and method 'onViewClicked'");
    target.llPublishTopic = Utils.castView(view, R.id.ll_publish_topic, "field 'llPublishTopic'", LinearLayout.class);
    llPublishTopicView = view;
    // Repeat taps are dropped until the previous click has been handled, so a quick double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFAQsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPublishTopic = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.llNone = null;

    // Removing the listener stops the row from keeping a reference to the fragment after unbind.
    llPublishTopicView.setOnClickListener(null);
    llPublishTopicView = null;
  }
}
