/*
 * Fills the fragment's publish row, list, refresh layout and empty-view fields from its layout by
 * id, and sends taps on the publish row to onViewClicked. unbind clears those fields, detaches the
 * listener, and throws if called again.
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

public class SearchTopicFragment_ViewBinding implements Unbinder {
  private SearchTopicFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View llPublishTopicView;

  @UiThread
  public SearchTopicFragment_ViewBinding(final SearchTopicFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks ll_publish_topic.
    view = Utils.findRequiredView(source, R.id.ll_publish_topic, "field 'llPublishTopic' and method 'onViewClicked'");
    target.llPublishTopic = Utils.castView(view, R.id.ll_publish_topic, "field 'llPublishTopic'", LinearLayout.class);
    llPublishTopicView = view;
    // The debouncing listener ignores a tap that arrives before the previous click has been
    // handled, so a double tap calls onViewClicked once.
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
    SearchTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPublishTopic = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.llNone = null;

    // Detaching the listener leaves the row with no reference to the fragment after unbind.
    llPublishTopicView.setOnClickListener(null);
    llPublishTopicView = null;
  }
}
