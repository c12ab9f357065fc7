/*
 * Looks up the name, share and edit labels and the line chart of a
 * TumorSizeChartsAdapter.ViewHolder item by id into its fields, and unbind nulls them again.
 * unbind works only once; a second call throws because the target was already cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.landatec.aidu.R;

public class TumorSizeChartsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TumorSizeChartsAdapter.ViewHolder target;

  @UiThread
  public TumorSizeChartsAdapter$ViewHolder_ViewBinding(TumorSizeChartsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTumorName = Utils.findRequiredViewAsType(source, R.id.tv_tumor_name, "field 'tvTumorName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // Fails with an error naming mLineChart if the view with this id is missing or is not a
    // LineChart.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TumorSizeChartsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes a repeated unbind throw.
    this.target = null;

    target.tvTumorName = null;
    target.tvShare = null;
    target.tvEdit = null;
    target.mLineChart = null;
  }
}
