/*
 * Connects BaseCaseActivity to its layout: each view is found by id, cast to the field's type and
 * assigned to the activity, and five of the text views get click listeners that forward to
 * onViewClicked. References to those five views are kept so unbind can remove their listeners and
 * clear every field it assigned. Calling unbind a second time throws, because the first call drops
 * the target reference.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BaseCaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null state to detect a repeated call.
   */
  private BaseCaseActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity fields have been nulled.
   */
  private View tvBirthdayView;
  private View tvTumourTypeView;
  private View tvConfirmedTimeView;
  private View tvStateView;
  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public BaseCaseActivity_ViewBinding(BaseCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCaseActivity_ViewBinding(final BaseCaseActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a layout change that drops any of these views fails at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // Clickable views are found and cast in two steps so the same View can be kept for listener
    // removal and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap on a field does not open a second picker or send a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tumour_type, "field 'tvTumourType' and method 'onViewClicked'");
    target.tvTumourType = Utils.castView(view, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    tvTumourTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbFamilyYes = Utils.findRequiredViewAsType(source, R.id.rb_family_yes, "field 'rbFamilyYes'", RadioButton.class);
    target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
    target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime' and method 'onViewClicked'");
    target.tvConfirmedTime = Utils.castView(view, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
    tvConfirmedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbLinchuangOne = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_one, "field 'rbLinchuangOne'", RadioButton.class);
    target.rbLinchuangTwo = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_two, "field 'rbLinchuangTwo'", RadioButton.class);
    target.rbLinchuangThree = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_three, "field 'rbLinchuangThree'", RadioButton.class);
    target.rbLinchuangFour = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_four, "field 'rbLinchuangFour'", RadioButton.class);
    target.rgLinchuang = Utils.findRequiredViewAsType(source, R.id.rg_linchuang, "field 'rgLinchuang'", RadioGroup.class);
    target.rbBodyNo = Utils.findRequiredViewAsType(source, R.id.rb_body_no, "field 'rbBodyNo'", RadioButton.class);
    target.rbBodyYes = Utils.findRequiredViewAsType(source, R.id.rb_body_yes, "field 'rbBodyYes'", RadioButton.class);
    target.rgTreatBody = Utils.findRequiredViewAsType(source, R.id.rg_treat_body, "field 'rgTreatBody'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BaseCaseActivity target = this.target;
    // Guards against a double unbind; after this check the target is cleared first so a later call
    // is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.tvWeight = null;
    target.tvTumourType = null;
    target.rbFamilyYes = null;
    target.rbFamilyNo = null;
    target.rgFamily = null;
    target.tvConfirmedTime = null;
    target.tvState = null;
    target.tvNext = null;
    target.rbLinchuangOne = null;
    target.rbLinchuangTwo = null;
    target.rbLinchuangThree = null;
    target.rbLinchuangFour = null;
    target.rgLinchuang = null;
    target.rbBodyNo = null;
    target.rbBodyYes = null;
    target.rgTreatBody = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // anonymous click handlers.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvTumourTypeView.setOnClickListener(null);
    tvTumourTypeView = null;
    tvConfirmedTimeView.setOnClickListener(null);
    tvConfirmedTimeView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
