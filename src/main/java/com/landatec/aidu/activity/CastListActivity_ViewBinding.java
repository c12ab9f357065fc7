/*
 * Binds CastListActivity's toolbar and two text views, and routes clicks on both text views into
 * the activity's onViewClicked. Each clickable view is kept in its own field so unbind can detach
 * its listener after the activity's fields are cleared.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CastListActivity_ViewBinding implements Unbinder {
  private CastListActivity target;

  /**
   * Held apart from target.tvCase because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View tvCaseView;

  private View tvNextView;

  public CastListActivity_ViewBinding(CastListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public CastListActivity_ViewBinding(final CastListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    // Found as a plain View first, so the same reference can be cast for the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_case, "field 'tvCase' and method 'onViewClicked'");
    target.tvCase = Utils.castView(view, R.id.tv_case, "field 'tvCase'", TextView.class);
    tvCaseView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick, so a quick
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CastListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvCase = null;
    target.tvNext = null;

    // Removing the listener breaks the reference that the anonymous class holds from the view back
    // to the activity.
    tvCaseView.setOnClickListener(null);
    tvCaseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
