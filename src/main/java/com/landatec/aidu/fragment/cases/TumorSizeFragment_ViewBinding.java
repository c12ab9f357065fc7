/*
 * Binds the four view fields of TumorSizeFragment to their layout views by id, and sets them back
 * to null on unbind.
 */
package com.landatec.aidu.fragment.cases;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TumorSizeFragment_ViewBinding implements Unbinder {
  private TumorSizeFragment target;

  /**
   * Each lookup requires a view with that id and type. The quoted field name shows which binding
   * failed if one is missing.
   */
  public TumorSizeFragment_ViewBinding(TumorSizeFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mRecyclerviewTab = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_tab, "field 'mRecyclerviewTab'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second unbind throws IllegalStateException
   * instead of running twice.
   */
  @Override
  public void unbind() {
    TumorSizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRecyclerviewTab = null;
    target.llData = null;
    target.llNoData = null;
  }
}
