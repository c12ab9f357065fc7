/*
 * Connects CancerSummarizeFragment's annotated fields to views found by id in the inflated layout,
 * and routes clicks on five of them to target.onViewClicked. The constructor does every lookup and
 * listener setup, and unbind reverses both. Each clickable view is also kept in its own field so
 * unbind can remove its listener. A view that is missing or of the wrong type makes the
 * constructor throw, with a message naming the field.
 */
package com.landatec.aidu.fragment.cancerdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CancerSummarizeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, and it serves as the guard against unbinding twice.
   */
  private CancerSummarizeFragment target;

  /**
   * This field and the four after it hold the five views that got click listeners; they are kept
   * only so unbind can detach those listeners.
   */
  private View view7f0902f9;

  private View view7f090787;

  private View view7f090799;

  private View view7f090798;

  private View view7f09074e;

  public CancerSummarizeFragment_ViewBinding(final CancerSummarizeFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and casts it to the field type, throwing if the view is absent or
    // the type does not match.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    // Lookup and cast are separate here because the same view is also stored for its listener and
    // used as the click source.
    view = Utils.findRequiredView(source, R.id.img_usable, "field 'imgUsable' and method 'onViewClicked'");
    target.imgUsable = Utils.castView(view, R.id.img_usable, "field 'imgUsable'", ImageView.class);
    view7f0902f9 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvArticleNo = Utils.findRequiredViewAsType(source, R.id.tv_article_no, "field 'tvArticleNo'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_only_next, "field 'tvOnlyNext' and method 'onViewClicked'");
    target.tvOnlyNext = Utils.castView(view, R.id.tv_only_next, "field 'tvOnlyNext'", TextView.class);
    view7f090799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_only_last, "field 'tvOnlyLast' and method 'onViewClicked'");
    target.tvOnlyLast = Utils.castView(view, R.id.tv_only_last, "field 'tvOnlyLast'", TextView.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_page, "field 'tvLastPage' and method 'onViewClicked'");
    target.tvLastPage = Utils.castView(view, R.id.tv_last_page, "field 'tvLastPage'", TextView.class);
    view7f09074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
    target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CancerSummarizeFragment target = this.target;
    // A second unbind call fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's references to the layout's views.
    target.mWebview = null;
    target.imgUsable = null;
    target.tvUsable = null;
    target.mRecyclerview = null;
    target.tvArticleNo = null;
    target.mSmartRefreshLayout = null;
    target.llLoading = null;
    target.tvOnlyNext = null;
    target.llControl = null;
    target.tvOnlyLast = null;
    target.tvLastPage = null;
    target.tvNextPage = null;

    // Each listener is removed so the views no longer keep a reference to the fragment through it.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f09074e.setOnClickListener(null);
    view7f09074e = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
  }
}
