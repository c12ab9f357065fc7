/*
 * Looks up the toolbar and both RecyclerViews of HospitalAreaActivity in a view tree and assigns
 * them to its fields. findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind clears the fields again.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HospitalAreaActivity_ViewBinding implements Unbinder {
  private HospitalAreaActivity target;

  public HospitalAreaActivity_ViewBinding(HospitalAreaActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalAreaActivity_ViewBinding(HospitalAreaActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewProvince = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_province, "field 'mRecyclerviewProvince'", RecyclerView.class);
    target.mRecyclerviewCity = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_city, "field 'mRecyclerviewCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HospitalAreaActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind call always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerviewProvince = null;
    target.mRecyclerviewCity = null;
  }
}
