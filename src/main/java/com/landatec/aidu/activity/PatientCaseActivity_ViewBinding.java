/*
 * Binds the patient case screen's views into the fields of a PatientCaseActivity. Each view is
 * looked up by id under a source view and cast to the widget type its field expects. Clicks on the
 * back image go to the activity's onViewClicked through a ButterKnife debouncing listener. All
 * binding happens in the constructor. unbind may then be called once: it clears every bound field
 * and detaches the click listener, so the binder stops referencing the activity and the activity
 * stops referencing its views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PatientCaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private PatientCaseActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener that was attached to it.
   */
  private View view7f09009c;

  @UiThread
  public PatientCaseActivity_ViewBinding(PatientCaseActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientCaseActivity_ViewBinding(final PatientCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09009c = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on back does not
    // run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked can tell from the view which control
        // fired.
        target.onViewClicked(clickedView);
      }
    });
    // Each typed lookup throws if its id is missing or bound to a different widget class, so
    // removing or retyping any of these views in the layout fails at bind time rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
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

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then nulled before anything else, so a second call finds null and
    // throws instead of clearing twice.
    PatientCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any of these fields read by the activity is null, so code running after
    // unbind must not touch them.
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

    // Detaching the listener drops the anonymous listener, which holds the activity, from the back
    // view.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
