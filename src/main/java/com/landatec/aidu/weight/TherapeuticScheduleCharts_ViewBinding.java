/*
 * Connects the @BindView fields of TherapeuticScheduleCharts to views: the constructor looks up
 * each id under the source view and assigns it to the matching field, and unbind clears every one.
 * ButterKnife.bind(target, source) reaches the two-argument constructor, passing the inflated
 * layout as source.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TherapeuticScheduleCharts_ViewBinding implements Unbinder {
  private TherapeuticScheduleCharts target;

  public TherapeuticScheduleCharts_ViewBinding(TherapeuticScheduleCharts target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  public TherapeuticScheduleCharts_ViewBinding(TherapeuticScheduleCharts target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at binding time rather than as a null
    // later.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // These six are bound as plain View, so any view type in the layout is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", RelativeLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    TherapeuticScheduleCharts target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.rlParent = null;
    target.llParent = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.viewParent = null;
    target.mHorizontalScrollView = null;
  }
}
