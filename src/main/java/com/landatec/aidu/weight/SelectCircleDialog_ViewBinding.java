/*
 * Binds the views of SelectCircleDialog to its fields and sends clicks on the all row, cancel and
 * confirm views to its onViewClicked. The one-argument constructor searches the dialog window's
 * decor view, so it can run only once the content view has been set. unbind detaches the three
 * listeners and clears every bound field, and it may be called only once.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SelectCircleDialog_ViewBinding implements Unbinder {
  private SelectCircleDialog target;

  private View rlAllView;

  private View tvCancelView;

  private View tvSureView;

  /**
   * Used when the dialog binds itself; every view is looked up under the window's decor view.
   */
  @UiThread
  public SelectCircleDialog_ViewBinding(SelectCircleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCircleDialog_ViewBinding(SelectCircleDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
    // rl_all is stored on the target field and also receives a listener, so the same reference is
    // kept in rlAllView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // Passes on the clicked view so that onViewClicked can switch on its id. The debouncing
    // listener ignores a click that follows another in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCircleDialog target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.checkAll = null;
    target.rlAll = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBottom = null;
    target.llAll = null;

    // The listeners are cleared through the kept references, because the target's fields were just
    // set to null.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
