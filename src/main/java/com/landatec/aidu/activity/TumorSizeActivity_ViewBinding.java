/*
 * Finds the toolbar, date row and text, list, add-site text and remark field under a root view,
 * and stores each in the activity's matching field. Taps on the date row and the add-site text are
 * sent to the activity's one onViewClicked. The binder keeps the activity and both tapped views,
 * so unbind can null the activity's fields and detach the two listeners. The layout must already
 * be inflated under the root, or the first required lookup throws, and unbind works only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds TumorSizeActivity's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class TumorSizeActivity_ViewBinding implements Unbinder {
  private TumorSizeActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's rlDate field is cleared on its
   * own.
   */
  private View rlDateView;

  private View tvAddSiteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public TumorSizeActivity_ViewBinding(TumorSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, so if one id is missing the exception stops binding there and later
   * fields are never assigned.
   */
  public TumorSizeActivity_ViewBinding(final TumorSizeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener drops a tap that lands before the previous one has been handled, so
    // a quick double tap on the date row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_site, "field 'tvAddSite' and method 'onViewClicked'");
    target.tvAddSite = Utils.castView(view, R.id.tv_add_site, "field 'tvAddSite'", TextView.class);
    tvAddSiteView = view;
    // Shares onViewClicked with the date row, so the handler must tell the two apart by the view
    // passed in, such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TumorSizeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlDate = null;
    target.tvDate = null;
    target.mRecyclerview = null;
    target.tvAddSite = null;
    target.editRemark = null;

    rlDateView.setOnClickListener(null);
    rlDateView = null;
    tvAddSiteView.setOnClickListener(null);
    tvAddSiteView = null;
  }
}
