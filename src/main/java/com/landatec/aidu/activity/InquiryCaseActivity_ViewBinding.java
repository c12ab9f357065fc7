/*
 * Connects an InquiryCaseActivity to the views of its layout. The constructor looks up twenty-four
 * widgets by resource id and stores each one in a package-visible field of the activity, and
 * unbind clears those same fields again. The fields cover a toolbar and back icon, several text
 * views, and radio groups with their buttons for sex, a four-choice set and two yes/no choices.
 * Construction must happen after the activity's content view exists, and unbind may run only once
 * per instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InquiryCaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InquiryCaseActivity target;

  @UiThread
  public InquiryCaseActivity_ViewBinding(InquiryCaseActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryCaseActivity_ViewBinding(InquiryCaseActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field in the quoted description if
    // the id is missing from source or the view is not of the requested class. A layout change
    // that drops or retypes one of these ids therefore fails here at bind time, not later in use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // The group and its buttons are bound separately, so the activity can read the checked id from
    // the group and still address each button directly.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTumourType = Utils.findRequiredViewAsType(source, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    target.rbLinchuangOne = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_one, "field 'rbLinchuangOne'", RadioButton.class);
    target.rbLinchuangTwo = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_two, "field 'rbLinchuangTwo'", RadioButton.class);
    target.rbLinchuangThree = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_three, "field 'rbLinchuangThree'", RadioButton.class);
    target.rbLinchuangFour = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_four, "field 'rbLinchuangFour'", RadioButton.class);
    target.rgLinchuang = Utils.findRequiredViewAsType(source, R.id.rg_linchuang, "field 'rgLinchuang'", RadioGroup.class);
    target.rbBodyNo = Utils.findRequiredViewAsType(source, R.id.rb_body_no, "field 'rbBodyNo'", RadioButton.class);
    target.rbBodyYes = Utils.findRequiredViewAsType(source, R.id.rb_body_yes, "field 'rbBodyYes'", RadioButton.class);
    target.rgTreatBody = Utils.findRequiredViewAsType(source, R.id.rg_treat_body, "field 'rgTreatBody'", RadioGroup.class);
    target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
    target.rbFamilyYes = Utils.findRequiredViewAsType(source, R.id.rb_family_yes, "field 'rbFamilyYes'", RadioButton.class);
    target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
    target.tvConfirmedTime = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTreatmentXperience = Utils.findRequiredViewAsType(source, R.id.tv_treatment_xperience, "field 'tvTreatmentXperience'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InquiryCaseActivity target = this.target;
    // Guards against a second unbind on the same instance. The target reference is cleared right
    // after, so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null rather than a view of the
    // old layout.
    target.back = null;
    target.toolBar = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.tvWeight = null;
    target.tvTumourType = null;
    target.rbLinchuangOne = null;
    target.rbLinchuangTwo = null;
    target.rbLinchuangThree = null;
    target.rbLinchuangFour = null;
    target.rgLinchuang = null;
    target.rbBodyNo = null;
    target.rbBodyYes = null;
    target.rgTreatBody = null;
    target.rbFamilyNo = null;
    target.rbFamilyYes = null;
    target.rgFamily = null;
    target.tvConfirmedTime = null;
    target.tvState = null;
    target.tvName = null;
    target.tvTreatmentXperience = null;
    target.tvCity = null;
  }
}
