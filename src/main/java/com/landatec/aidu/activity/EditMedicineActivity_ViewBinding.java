/*
 * Finds each view of an EditMedicineActivity by resource id under the given root and assigns it to
 * the activity's matching field. It sends taps on the unit, dose value, confirm, period unit,
 * period value and times views to onViewClicked. Those six clickable views are also held in fields
 * here, because unbind clears the activity's fields first and still has to remove their listeners.
 * The constructor must finish before unbind, and unbind may run only once; a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class EditMedicineActivity_ViewBinding implements Unbinder {
  private EditMedicineActivity target;

  private View tvUnitView;
  private View tvUnitNumView;
  private View tvSureView;
  private View tvDateUnitView;
  private View tvDateView;
  private View tvTimesView;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public EditMedicineActivity_ViewBinding(EditMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMedicineActivity_ViewBinding(final EditMedicineActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or has another type. The
    // layout must therefore hold all twelve views, including rl_user_num even when that row is
    // hidden.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    View view;
    // Clickable views are found untyped first, because that View is needed both to attach the
    // listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    // Every listener forwards to the single onViewClicked, which branches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_num, "field 'tvUnitNum' and method 'onViewClicked'");
    target.tvUnitNum = Utils.castView(view, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    tvUnitNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlUserNum = Utils.findRequiredViewAsType(source, R.id.rl_user_num, "field 'rlUserNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_unit, "field 'tvDateUnit' and method 'onViewClicked'");
    target.tvDateUnit = Utils.castView(view, R.id.tv_date_unit, "field 'tvDateUnit'", TextView.class);
    tvDateUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_times_unit is not in the activity's click list, so it is bound without a listener and not
    // kept here.
    target.tvTimesUnit = Utils.findRequiredViewAsType(source, R.id.tv_times_unit, "field 'tvTimesUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
    tvTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMedicineActivity target = this.target;
    // The target is cleared before the fields are, so a repeated call fails at this check instead
    // of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view tree be released even if the activity object stays
    // reachable.
    target.toolBar = null;
    target.tvMedicineName = null;
    target.tvUnit = null;
    target.tvUnitNum = null;
    target.tvSure = null;
    target.mEdittext = null;
    target.rlEdit = null;
    target.rlUserNum = null;
    target.tvDateUnit = null;
    target.tvDate = null;
    target.tvTimesUnit = null;
    target.tvTimes = null;

    // Detaching listeners drops the callbacks that capture the activity.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvUnitNumView.setOnClickListener(null);
    tvUnitNumView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvDateUnitView.setOnClickListener(null);
    tvDateUnitView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimesView.setOnClickListener(null);
    tvTimesView = null;
  }
}
