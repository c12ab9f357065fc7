/*
 * Assigns the department screen's toolbar and grid fields from its layout, failing at once if
 * either view is missing; unbind nulls them again.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChooseOfficeActivity_ViewBinding implements Unbinder {
  private ChooseOfficeActivity target;

  public ChooseOfficeActivity_ViewBinding(ChooseOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOfficeActivity_ViewBinding(ChooseOfficeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseOfficeActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
