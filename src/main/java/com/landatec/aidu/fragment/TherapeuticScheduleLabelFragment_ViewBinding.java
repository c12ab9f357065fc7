/*
 * Connects a TherapeuticScheduleLabelFragment to its layout by finding the RecyclerView by id and
 * storing it in the fragment; unbind clears that field and refuses a second call.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TherapeuticScheduleLabelFragment_ViewBinding implements Unbinder {
  private TherapeuticScheduleLabelFragment target;

  @UiThread
  public TherapeuticScheduleLabelFragment_ViewBinding(TherapeuticScheduleLabelFragment target,
      View source) {
    this.target = target;

    // The lookup throws if the layout has no such view or the view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TherapeuticScheduleLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
