/*
 * Binds AllMediniceHospitalActivity's toolbar and list fields to views found under the activity's
 * decor view, and clears them again in unbind. No click listeners are set, so unbind only nulls
 * the two fields, and a second unbind throws because target is already null.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AllMediniceHospitalActivity_ViewBinding implements Unbinder {
  private AllMediniceHospitalActivity target;

  public AllMediniceHospitalActivity_ViewBinding(AllMediniceHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllMediniceHospitalActivity_ViewBinding(AllMediniceHospitalActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Throws if R.id.mRecyclerview is absent from the layout or is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMediniceHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
