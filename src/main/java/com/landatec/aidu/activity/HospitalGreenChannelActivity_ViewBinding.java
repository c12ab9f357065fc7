/*
 * Connects HospitalGreenChannelActivity's toolbar, list and refresh layout to their views and
 * clears them again. The one-argument constructor searches the activity's decor view, and each
 * lookup throws if the id is missing or the view is of another type. unbind nulls the fields and
 * throws on a second call, because the first call clears target.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HospitalGreenChannelActivity_ViewBinding implements Unbinder {
  private HospitalGreenChannelActivity target;

  public HospitalGreenChannelActivity_ViewBinding(HospitalGreenChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalGreenChannelActivity_ViewBinding(HospitalGreenChannelActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalGreenChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
