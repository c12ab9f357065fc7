/*
 * Wires an InviteAnswerDialog to its views under a root view. It stores the cancel text, the list
 * and the refresh container in the dialog's fields and sends cancel taps to the dialog's
 * no-argument onViewClicked. unbind undoes this once, nulling the fields and removing the
 * listener.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteAnswerDialog_ViewBinding implements Unbinder {
  private InviteAnswerDialog target;

  /**
   * The cancel view is kept here so unbind can still remove its click listener after the dialog's
   * fields are cleared.
   */
  private View view7f0906bd;

  @UiThread
  public InviteAnswerDialog_ViewBinding(InviteAnswerDialog target) {
    // With no root given, the dialog window's decor view is searched, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAnswerDialog_ViewBinding(final InviteAnswerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0906bd = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAnswerDialog target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;

    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
  }
}
