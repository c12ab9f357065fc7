/*
 * Links the analysis screen's annotated fields to views found under a root view. Taps on the time
 * view are routed to onClick through a debounced listener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CustomAnalysisActivity_ViewBinding implements Unbinder {
  private CustomAnalysisActivity target;

  /**
   * Keeps the time view so that unbind can remove its click listener.
   */
  private View view2131298350;

  public CustomAnalysisActivity_ViewBinding(CustomAnalysisActivity target) {
    // When no root is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomAnalysisActivity_ViewBinding(final CustomAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewReference = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_reference, "field 'mRecyclerviewReference'", RecyclerView.class);
    target.mRecyclerviewReferenceValue = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_reference_value, "field 'mRecyclerviewReferenceValue'", RecyclerView.class);
    // The view is found once and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomAnalysisActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerviewReference = null;
    target.mRecyclerviewReferenceValue = null;
    target.tvTime = null;
    target.editNote = null;

    view2131298350.setOnClickListener(null);
    view2131298350 = null;
  }
}
