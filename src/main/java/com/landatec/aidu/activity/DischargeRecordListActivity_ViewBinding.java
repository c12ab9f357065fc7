/*
 * Binds the toolbar, right-hand image and list views of DischargeRecordListActivity into its
 * fields by id, searching either the activity's decor view or a given root. unbind clears those
 * fields, and it can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DischargeRecordListActivity_ViewBinding implements Unbinder {
  private DischargeRecordListActivity target;

  public DischargeRecordListActivity_ViewBinding(DischargeRecordListActivity target) {
    // With no root given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DischargeRecordListActivity_ViewBinding(DischargeRecordListActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes binding fail, and the error names the
    // field.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DischargeRecordListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
