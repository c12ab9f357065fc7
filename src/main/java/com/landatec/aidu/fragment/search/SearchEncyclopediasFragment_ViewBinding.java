/*
 * Connects a SearchEncyclopediasFragment to its layout. The constructor looks up the name text,
 * the list, the web view and the ll_cancer row by id, stores them in the fragment's fields, and
 * sends clicks on that row to onViewClicked. unbind undoes all of this.
 */
package com.landatec.aidu.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class SearchEncyclopediasFragment_ViewBinding implements Unbinder {
  private SearchEncyclopediasFragment target;

  /**
   * Kept only so that unbind can take the click listener off the row.
   */
  private View llCancerView;

  @UiThread
  public SearchEncyclopediasFragment_ViewBinding(final SearchEncyclopediasFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCancerName = Utils.findRequiredViewAsType(source, R.id.tv_cancer_name, "field 'tvCancerName'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", LollipopFixedWebView.class);
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_cancer, "field 'llCancer' and method 'onViewClicked'");
    target.llCancer = Utils.castView(view, R.id.ll_cancer, "field 'llCancer'", LinearLayout.class);
    llCancerView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEncyclopediasFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancerName = null;
    target.mRecyclerview = null;
    target.mWebView = null;
    target.llCancer = null;

    llCancerView.setOnClickListener(null);
    llCancerView = null;
  }
}
