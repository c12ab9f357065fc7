/*
 * Looks up the views of an EditMarkersActivity by resource id, stores them in the activity's
 * fields, and routes taps on the unit, unit-number and confirm views to the activity's
 * onViewClicked. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind must run after the constructor and at most once; it clears both the activity's
 * fields and these references.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class EditMarkersActivity_ViewBinding implements Unbinder {
  private EditMarkersActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their click listeners.
   */
  private View tvUnitView;
  private View tvUnitNumView;
  private View tvSureView;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * content when this runs.
   */
  public EditMarkersActivity_ViewBinding(EditMarkersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMarkersActivity_ViewBinding(final EditMarkersActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message if the id is absent or the view is not a
    // Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    // The debouncing listener ignores further taps until it has re-enabled itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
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
  }

  @Override
  public void unbind() {
    EditMarkersActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvMedicineName = null;
    target.tvUnit = null;
    target.tvUnitNum = null;
    target.tvSure = null;
    target.mEdittext = null;
    target.rlEdit = null;

    // Removing the listeners drops the anonymous callbacks, which hold the activity, from the
    // views.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvUnitNumView.setOnClickListener(null);
    tvUnitNumView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
