/*
 * Binds EditPositionActivity's eight view fields from its layout and routes clicks on its four
 * clickable views (tv_sure, the two size labels and tv_unit) to onViewClicked; unbind reverses all
 * of it.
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

public class EditPositionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private EditPositionActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View tvSureView;
  private View tvSizeOneView;
  private View tvUnitView;
  private View tvSizeTwoView;

  /**
   * Binds against the activity's decor view, so the whole window is searched.
   */
  public EditPositionActivity_ViewBinding(EditPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step; a missing id or wrong type
    // fails binding with the given description.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Clickable views are found first and cast separately, so the raw view can be stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing base ignores a click that follows too closely after one already accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_size_one, "field 'tvSizeOne' and method 'onViewClicked'");
    target.tvSizeOne = Utils.castView(view, R.id.tv_size_one, "field 'tvSizeOne'", TextView.class);
    tvSizeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_unit is bound between the two size labels; each id is looked up on its own, so the order
    // does not change which view a field gets.
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_size_two, "field 'tvSizeTwo' and method 'onViewClicked'");
    target.tvSizeTwo = Utils.castView(view, R.id.tv_size_two, "field 'tvSizeTwo'", TextView.class);
    tvSizeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPositionActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no bound views after unbind.
    target.toolBar = null;
    target.tvSure = null;
    target.mEdittext = null;
    target.rlEdit = null;
    target.tvMedicineName = null;
    target.tvSizeOne = null;
    target.tvUnit = null;
    target.tvSizeTwo = null;

    // Removing the listeners drops the callbacks' references to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvSizeOneView.setOnClickListener(null);
    tvSizeOneView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvSizeTwoView.setOnClickListener(null);
    tvSizeTwoView = null;
  }
}
