/*
 * Connects SelectGeneActivity's view fields to the views in its layout and wires the add-medicine
 * click. The constructor finds each view by id under the given root and assigns it to the
 * activity's field. A view that is missing or of the wrong type makes the lookup throw. It also
 * sets a debounced click handler that calls onViewClicked. unbind nulls those fields and detaches
 * the click handler, and it can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.QuickLocationBar;

public class SelectGeneActivity_ViewBinding implements Unbinder {
  private SelectGeneActivity target;

  /**
   * Holds the add-medicine view so unbind can remove its click listener after the activity field
   * is cleared.
   */
  private View view7f09068a;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SelectGeneActivity_ViewBinding(SelectGeneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGeneActivity_ViewBinding(final SelectGeneActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mQuickLocationBar = Utils.findRequiredViewAsType(source, R.id.mQuickLocationBar, "field 'mQuickLocationBar'", QuickLocationBar.class);
    target.rlMedicine = Utils.findRequiredViewAsType(source, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
    // Fetched as a plain View first because it is needed both as the typed field and as the target
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_medicine, "field 'tvAddMedicine' and method 'onViewClicked'");
    target.tvAddMedicine = Utils.castView(view, R.id.tv_add_medicine, "field 'tvAddMedicine'", TextView.class);
    view7f09068a = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGeneActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolBar = null;
    target.editSearch = null;
    target.mRecyclerview = null;
    target.mQuickLocationBar = null;
    target.rlMedicine = null;
    target.searchRecyclerview = null;
    target.tvAddMedicine = null;
    target.title = null;

    // Removing the listener releases the anonymous handler, which captures the activity.
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
  }
}
