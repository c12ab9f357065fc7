/*
 * Binds the fields of EditDosageActivity by id and routes clicks on tv_dosage, tv_times and
 * tv_sure to its single onViewClicked method. Each click goes through a DebouncingOnClickListener,
 * which ignores rapid repeat clicks. The clickable views are kept in fields so that unbind can
 * remove their listeners after clearing the activity's references.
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

public class EditDosageActivity_ViewBinding implements Unbinder {
  private EditDosageActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131298048;

  private View view2131298351;

  private View view2131298332;

  public EditDosageActivity_ViewBinding(EditDosageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDosageActivity_ViewBinding(final EditDosageActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_dosage, "field 'tvDosage' and method 'onViewClicked'");
    target.tvDosage = Utils.castView(view, R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
    view2131298351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only and get no click handling.
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditDosageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDosage = null;
    target.tvTimes = null;
    target.tvSure = null;
    target.mEdittext = null;
    target.rlEdit = null;

    // Removing each listener drops its reference to the activity, and the view fields are then
    // nulled.
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298351.setOnClickListener(null);
    view2131298351 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
  }
}
