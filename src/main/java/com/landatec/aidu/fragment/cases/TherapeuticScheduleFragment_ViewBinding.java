/*
 * Connects the fragment's view fields to views in its layout and sends clicks on tv_edit, tv_share
 * and img_btn to target.onClick, then undoes all of it in unbind. The constructor must run with
 * the inflated root before the fragment touches its views, and unbind may run only once.
 */
package com.landatec.aidu.fragment.cases;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.MyViewPager;
import com.landatec.aidu.weight.TherapeuticScheduleCharts;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TherapeuticScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null to mark the binding as cleared.
   */
  private TherapeuticScheduleFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners; img_btn has no field on the
   * target, so view7f09024a is its only reference here.
   */
  private View view7f090704;

  private View view7f0907f8;

  private View view7f09024a;

  public TherapeuticScheduleFragment_ViewBinding(final TherapeuticScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
    target.mTherapeuticScheduleCharts = Utils.findRequiredViewAsType(source, R.id.mTherapeuticScheduleCharts, "field 'mTherapeuticScheduleCharts'", TherapeuticScheduleCharts.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // One lookup serves both the tvEdit field and the click handler; the cast follows the lookup.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f090704 = view;
    // Debounced, so a rapid second tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0907f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.mViewpage, "field 'mViewpage'", MyViewPager.class);
    target.llCharts = Utils.findRequiredViewAsType(source, R.id.ll_charts, "field 'llCharts'", LinearLayout.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.radioCharts = Utils.findRequiredViewAsType(source, R.id.radio_charts, "field 'radioCharts'", RadioButton.class);
    target.radioAxis = Utils.findRequiredViewAsType(source, R.id.radio_axis, "field 'radioAxis'", RadioButton.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llNoCharts = Utils.findRequiredViewAsType(source, R.id.ll_no_charts, "field 'llNoCharts'", LinearLayout.class);
    // img_btn is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'onClick'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TherapeuticScheduleFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches any repeat call.
    this.target = null;

    target.mRecyclerview = null;
    target.tvNum = null;
    target.llData = null;
    target.mTherapeuticScheduleCharts = null;
    target.mRadioGroup = null;
    target.tvEdit = null;
    target.tvShare = null;
    target.mViewpage = null;
    target.llCharts = null;
    target.llIndicator = null;
    target.radioCharts = null;
    target.radioAxis = null;
    target.llNoData = null;
    target.llNoCharts = null;

    // Detaching the listeners drops the handlers that still reference the fragment.
    view7f090704.setOnClickListener(null);
    view7f090704 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
