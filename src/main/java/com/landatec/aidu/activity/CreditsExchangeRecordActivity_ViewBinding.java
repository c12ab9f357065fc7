/*
 * Connects the record screen's annotated fields to views found under a root view. It also routes
 * taps on the finish text to onViewClicked through a debounced click listener. unbind reverses
 * this by nulling the fields and removing that listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CreditsExchangeRecordActivity_ViewBinding implements Unbinder {
  private CreditsExchangeRecordActivity target;

  /**
   * Keeps the finish view so that unbind can detach its click listener.
   */
  private View view2131298068;

  public CreditsExchangeRecordActivity_ViewBinding(CreditsExchangeRecordActivity target) {
    // When only the activity is given, view lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsExchangeRecordActivity_ViewBinding(final CreditsExchangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The description string is used in the error raised if this required view is not found.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131298068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditsExchangeRecordActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvFinish = null;
    target.llNone = null;
    target.mRecyclerview = null;

    view2131298068.setOnClickListener(null);
    view2131298068 = null;
  }
}
